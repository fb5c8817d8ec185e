// Stand-in for a library internal (Play-services sign-in intent parcel). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.app.PendingIntent;

public class SignInIntentHolder {
    public SignInIntentHolder(PendingIntent lastPi) {
    }
}
