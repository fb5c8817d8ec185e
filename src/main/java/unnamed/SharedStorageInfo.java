/*
 * Immutable value object grouping shared storage settings: directory paths, package include and
 * exclude lists, enabled backings, a secret and several flags. The constructor rejects null for
 * every reference field, so equals and hashCode can use the fields without null checks. equals
 * compares every field. hashCode leaves out clientFlags, which still satisfies the equals and
 * hashCode contract, because objects that are equal always agree on the hashed fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SharedStorageInfo {

    public final boolean shouldUseSharedStorage;

    public final List<Integer> enabledBackings;

    public final ByteString secret;

    public final String dirPath;

    public final String gmsCoreDirPath;

    public final List<String> includeStaticConfigPackages;

    public final List<String> excludeStaticConfigPackages;

    public final boolean hasStorageInfoFromGms;

    public final boolean allowEmptySnapshotToken;

    public final boolean enableCommitV2Api;

    public final ClientFlags clientFlags;

    /**
     * The ReadOnlyList arguments are stored in the List fields, so ReadOnlyList has to be a List.
     */
    public SharedStorageInfo(
            boolean shouldUseSharedStorage,
            ReadOnlyList enabledBackings,
            ByteString secret,
            String dirPath,
            String gmsCoreDirPath,
            ReadOnlyList includeStaticConfigPackages,
            ReadOnlyList excludeStaticConfigPackages,
            boolean hasStorageInfoFromGms,
            boolean allowEmptySnapshotToken,
            boolean enableCommitV2Api,
            ClientFlags clientFlags) {
        // Any null reference argument throws NullPointerException before a field is set; booleans
        // need no check.
        Objects.requireNonNull(enabledBackings);
        Objects.requireNonNull(secret);
        Objects.requireNonNull(dirPath);
        Objects.requireNonNull(gmsCoreDirPath);
        Objects.requireNonNull(includeStaticConfigPackages);
        Objects.requireNonNull(excludeStaticConfigPackages);
        Objects.requireNonNull(clientFlags);
        this.shouldUseSharedStorage = shouldUseSharedStorage;
        // Lists are stored as passed, not copied here.
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableCommitV2Api = enableCommitV2Api;
        this.clientFlags = clientFlags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof behaves the same as an exact class check here because the class is final.
        if (!(obj instanceof SharedStorageInfo)) {
            return false;
        }
        final SharedStorageInfo other = (SharedStorageInfo) obj;
        // List fields compare element by element in order, so the same backings in a different
        // order are not equal.
        return this.shouldUseSharedStorage == other.shouldUseSharedStorage
                && this.enabledBackings.equals(other.enabledBackings)
                && this.secret.equals(other.secret)
                && this.dirPath.equals(other.dirPath)
                && this.gmsCoreDirPath.equals(other.gmsCoreDirPath)
                && this.includeStaticConfigPackages.equals(other.includeStaticConfigPackages)
                && this.excludeStaticConfigPackages.equals(other.excludeStaticConfigPackages)
                && this.hasStorageInfoFromGms == other.hasStorageInfoFromGms
                && this.allowEmptySnapshotToken == other.allowEmptySnapshotToken
                && this.enableCommitV2Api == other.enableCommitV2Api
                && this.clientFlags.equals(other.clientFlags);
    }

    // clientFlags is left out of the hash.
    @Override
    public int hashCode() {
        // Objects.hash boxes the booleans and combines the ten values in this order, so two equal
        // instances always produce the same hash even if their clientFlags differ.
        return Objects.hash(
                this.shouldUseSharedStorage,
                this.enabledBackings,
                this.secret,
                this.dirPath,
                this.gmsCoreDirPath,
                this.includeStaticConfigPackages,
                this.excludeStaticConfigPackages,
                this.hasStorageInfoFromGms,
                this.allowEmptySnapshotToken,
                this.enableCommitV2Api);
    }

    @Override
    public String toString() {
        // Prints all eleven fields with each field's own toString, clientFlags included even
        // though it is not hashed.
        return "SharedStorageInfo(shouldUseSharedStorage="
                + shouldUseSharedStorage
                + ", enabledBackings="
                + enabledBackings
                + ", secret="
                + secret
                + ", dirPath="
                + dirPath
                + ", gmsCoreDirPath="
                + gmsCoreDirPath
                + ", includeStaticConfigPackages="
                + includeStaticConfigPackages
                + ", excludeStaticConfigPackages="
                + excludeStaticConfigPackages
                + ", hasStorageInfoFromGms="
                + hasStorageInfoFromGms
                + ", allowEmptySnapshotToken="
                + allowEmptySnapshotToken
                + ", enableCommitV2Api="
                + enableCommitV2Api
                + ", clientFlags="
                + clientFlags
                + ")";
    }
}
