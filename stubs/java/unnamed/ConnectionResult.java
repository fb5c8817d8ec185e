// Stand-in for a library internal (Play-services ConnectionResult). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.app.PendingIntent;
import android.os.Parcelable;

public class ConnectionResult {
    public static final Parcelable.Creator CREATOR = null;

    public ConnectionResult(int statusCode, int errorCode, PendingIntent intent2,
            String description, Integer extras) {
    }
}
