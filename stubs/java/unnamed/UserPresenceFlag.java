// Stand-in for a library internal (Play-services FIDO user presence). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.os.Parcelable;

public class UserPresenceFlag {
    /**
     * Null in this stub.
     */
    public static final Parcelable.Creator CREATOR = null;

    public UserPresenceFlag(boolean present) {
    }
}
