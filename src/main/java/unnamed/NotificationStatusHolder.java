package unnamed;

import android.app.Activity;

/**
 * The screen that shows whether the school's notifications reach this phone; its info dialogs
 * (ClickDispatcher kinds 3 and 4) open on this activity.
 */
public final class NotificationStatusHolder {
    public final Activity activity;

    public NotificationStatusHolder(Activity activity) {
        this.activity = activity;
    }
}
