// Stand-in for a library internal (Play-services FIDO session flag). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.os.Parcelable;

public class SessionFlag {
    public static final Parcelable.Creator CREATOR = null;

    public SessionFlag(boolean expired, String sessionId) {
    }
}
