// Stand-in for a library internal (Play-services FIDO attestation). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.os.Parcelable;

public class AttestationData {
    public static final Parcelable.Creator CREATOR = null;

    public AttestationData(boolean isPresent, byte[] clientData, String attestationFmt) {
    }
}
