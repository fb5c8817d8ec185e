/*
 * bind reads the push setting once and sets the icon and its click listener to match it. It has to
 * be called again after the setting changes for the icon and the dialog it opens to follow.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageButton;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * The main screen's notification status: its app-bar icon shows whether the school's notices
 * reach this phone, and a tap opens the info dialog for that state (ClickDispatcher kind 4 when on,
 * 3 when paused) on this activity.
 */
public final class NotificationStatusHolder {
    public final Activity activity;

    public NotificationStatusHolder(Activity activity) {
        this.activity = activity;
    }

    public void bind() {
        // The icon is looked up on the activity, so bind needs the activity's layout to be set
        // first.
        ImageButton icon = activity.findViewById(R.id.notificationStatus);
        if (AppUtils.isPushEnabled(activity)) {
            icon.setImageResource(R.drawable.notifications_active_24);
            // The holder itself, not the activity, is passed to ClickDispatcher together with the
            // on-state title and message.
            icon.setOnClickListener(new ClickDispatcher(this, activity.getString(R.string.notifications_on_title),
                    activity.getString(R.string.notifications_on_message), 4));
        } else {
            icon.setImageResource(R.drawable.notifications_paused_24);
            icon.setOnClickListener(new ClickDispatcher(this, activity.getString(R.string.notifications_paused_title),
                    activity.getString(R.string.notifications_paused_message), 3));
        }
    }
}
