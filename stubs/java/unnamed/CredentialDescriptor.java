// Stand-in for a library internal (Play-services FIDO credential descriptor). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.os.Parcelable;

public class CredentialDescriptor {
    public static final Parcelable.Creator CREATOR = null;
}
