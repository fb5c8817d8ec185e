/*
 * Registers one high-importance channel under a fixed id with a localized name; calling it again
 * with the same id does not create a second channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * Creates the notification channel that the school's notices arrive on.
 */
public final class ChannelSetup {
    public static final String NOTICES_CHANNEL = "school_notices";

    public static void setup(Context context) {
        // Requires API level 26 or higher, where NotificationChannel exists.
        NotificationChannel channel = new NotificationChannel(NOTICES_CHANNEL,
                context.getString(R.string.notices_channel), NotificationManager.IMPORTANCE_HIGH);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
