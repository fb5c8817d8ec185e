// Stand-in for a library internal (Play-services version parcel). Compiles ParcelCreatorByType;
// no job runs it.
package unnamed;

public class VersionHolder {
    public VersionHolder(int code) {
    }
}
