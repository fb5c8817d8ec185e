// Stand-in for a library internal (Play-services pending-intent parcel). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.app.PendingIntent;

public class PendingIntentHolder {
    public PendingIntentHolder(PendingIntent pi) {
    }
}
