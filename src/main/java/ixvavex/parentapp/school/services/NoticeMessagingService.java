/*
 * Handles two independent Firebase Cloud Messaging callbacks. onNewToken persists the token with
 * AppPreferences and starts a DeviceUploadTask on a new thread only when the stored "token"
 * preference is non-empty. onMessageReceived reads only the data map, so a push's notification
 * fields are not used here, and it posts one notification per distinct title and message.
 */
package ixvavex.parentapp.school.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.DialogActivity;
import unnamed.AppPreferences;
import unnamed.ChannelSetup;
import unnamed.DeviceUploadTask;

/**
 * Receives the school's pushes. A message's data carries title and message: it shows as a
 * notification on the notices channel that opens in DialogActivity; with type "urgent" DialogActivity
 * is also its full-screen intent, which the system opens over the lock screen. A new push token is
 * stored as MainActivity's token fetch stores it, and uploaded when a parent is logged in.
 */
public class NoticeMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        AppPreferences prefs = new AppPreferences(this);
        // commit writes synchronously, so the token is stored before the upload thread starts.
        prefs.editor.putString("latest_fcm_token", token).commit();
        // An empty "token" preference skips the upload, while the new token stays stored under
        // latest_fcm_token.
        if (!prefs.preferences.getString("token", "").isEmpty()) {
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // Runs off the calling thread, using the Settings.Secure ANDROID_ID as the device id.
            new Thread(new DeviceUploadTask(token, deviceId, this, prefs, 1)).start();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Either value is null if the push lacks it, and string concatenation then uses the text
        // "null".
        String title = data.get("title");
        String message = data.get("message");
        // The same notice sent again replaces its notification.
        int id = (title + message).hashCode();
        Intent intent = new Intent(this, DialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("title", title).putExtra("message", message);
        // id doubles as the request code, so each notice gets its own PendingIntent. Intents that
        // differ only in extras would otherwise share one and keep the first notice's title and
        // message. From Android 12 a PendingIntent must declare its mutability, which
        // FLAG_IMMUTABLE does.
        PendingIntent open = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE);
        // The notices channel must already exist when notify runs, or the system does not show the
        // notification.
        Notification.Builder builder = new Notification.Builder(this, ChannelSetup.NOTICES_CHANNEL)
                .setSmallIcon(R.drawable.notifications_active_24)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setContentIntent(open)
                .setAutoCancel(true);
        if ("urgent".equals(data.get("type"))) {
            // The same PendingIntent serves both the tap and the full-screen launch. While the
            // device is in use, the system may show a heads-up notification instead.
            builder.setCategory(Notification.CATEGORY_ALARM).setFullScreenIntent(open, true);
        }
        // Calling notify with an id already shown updates that notification in place.
        getSystemService(NotificationManager.class).notify(id, builder.build());
    }
}
