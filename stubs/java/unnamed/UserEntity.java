// Stand-in for a library internal (Play-services FIDO user entity). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.os.Parcelable;

public class UserEntity {
    /**
     * Null in this stub.
     */
    public static final Parcelable.Creator CREATOR = null;
}
