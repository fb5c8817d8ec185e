/*
 * Drives the app's push handling under Robolectric. deliver finds the messaging service that the
 * manifest registers for the messaging event and starts it with a hand-built intent, so notices
 * and token renewals pass through the app's own service and are not called directly. The tests
 * read the resulting notices back from the shadow NotificationManager, fire the urgent notice's
 * full-screen intent to reach the dialog screen, and check token uploads against the server's
 * device record. Each test takes the shared SchoolApiServer from setUp and logs in before anything
 * is delivered.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.FirebaseMessagingService;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.DialogActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.MainApi;
import schoolapi.SchoolApiServer;

/** School notices pushed to the phone, the push token, and the main screen's notification status. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Shared fake backend; the login, the device record and the token uploads in these tests all
     * go through it.
     */
    private SchoolApiServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolApiServer.startShared();
    }

    /** Google's push service: starts the messaging service that the app's manifest names with the push. */
    @SuppressWarnings("unchecked")
    private static void deliver(Intent push) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Looks the service up by action and package, as the push system would. resolveService
        // gives null when nothing in the package handles MESSAGING_EVENT, and info.serviceInfo
        // would then throw.
        ResolveInfo info = app.getPackageManager().resolveService(
                new Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(app.getPackageName()), 0);
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
        // create() has to run before startCommand so the service exists when it handles the push
        // intent; flags 0 and start id 1 are ordinary first-start values.
        Robolectric.buildService(type, push).create().startCommand(0, 1);
    }

    private static Intent notice(String title, String message) {
        // The notice's fields travel as plain intent extras; the urgent case adds a type extra on
        // top of these two.
        return new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("title", title).putExtra("message", message);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void noticesShowAsNotificationsAndAnUrgentOneOpensOverTheLockScreen() throws Exception {
        Activity main = TestSupport.login(server, "9876543210");
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        // The first notice has no type and the second is marked urgent, so the list read below
        // holds them in delivery order: index 0 plain, index 1 urgent.
        deliver(notice("Sports day", "Sports day is on 20 December."));
        deliver(notice("School closed", "Heavy rain: the school is closed today.").putExtra("type", "urgent"));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        Notification plain = shown.get(0);
        assertEquals("school_notices", plain.getChannelId());
        assertEquals("Sports day", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sports day is on 20 December.", plain.extras.getString(Notification.EXTRA_TEXT));
        // A plain notice carries no full-screen intent, and that is what sets it apart from the
        // urgent one.
        assertNull(plain.fullScreenIntent);

        // On a locked phone the system opens the urgent notice's full-screen intent.
        Notification urgent = shown.get(1);
        assertEquals("school_notices", urgent.getChannelId());
        // The keyguard is locked first to match the case the full-screen intent serves; sending it
        // must start DialogActivity with the notice's title and message.
        shadowOf(main.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        urgent.fullScreenIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), opened.getComponent().getClassName());
        Activity dialog = TestSupport.launch(opened);
        assertEquals("School closed", text(dialog, R.id.dialogTitle));
        assertEquals("Heavy rain: the school is closed today.", text(dialog, R.id.dialogMessage));
        // The OK button closes the dialog screen by finishing it.
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void aNewTokenIsUploadedOnlyWhenLoggedIn() throws Exception {
        Activity main = TestSupport.login(server, "9876543210");
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE);
        // Taken before the renewal so that later reads see the fcm_token the server stored for
        // this device.
        Map<String, Object> device = MainApi.device(server, "5f2c1e9a7b3d4c60");
        deliver(new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "renewed-token-1"));
        // The new token is saved locally at once, before any upload.
        assertEquals("renewed-token-1", prefs.getString("latest_fcm_token", ""));
        // The upload completes asynchronously, so the test waits until last_updated_fcm_token
        // records the token as sent; the server's device record must then hold it.
        TestSupport.waitFor(() -> "renewed-token-1".equals(prefs.getString("last_updated_fcm_token", "")));
        assertEquals("renewed-token-1", device.get("fcm_token"));

        // Logged out, the token is kept for the next login and nothing is sent.
        prefs.edit().remove("token").commit();
        deliver(new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "renewed-token-2"));
        assertEquals("renewed-token-2", prefs.getString("latest_fcm_token", ""));
        // An upload that should not happen sets no flag to wait on, so a short fixed pause gives
        // one time to show up before the test checks that the device still has the first token.
        Thread.sleep(300);
        assertEquals("renewed-token-1", device.get("fcm_token"));
    }

    /** Taps the app bar's status icon and returns the info dialog's title; checks the icons shown. */
    private static String status(Activity main, int icon) {
        ImageView button = main.findViewById(R.id.notificationStatus);
        // getCreatedFromResId ties a drawable to the resource it was loaded from, so the app-bar
        // icon and the dialog icon are both checked against the same expected resource.
        assertEquals(icon, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(icon, shadowOf(((ImageView) dialog.findViewById(R.id.infoDialogIcon)).getDrawable()).getCreatedFromResId());
        return ((TextView) dialog.findViewById(R.id.infoDialogTitle)).getText().toString();
    }

    @Test
    public void statusDialogSaysWhetherNotificationsAreOnOrPaused() throws Exception {
        Activity main = TestSupport.login(server, "9123456780");
        assertEquals("Notifications are on", status(main, R.drawable.notifications_active_24));
        // Closes the first dialog so that the next getLatestDialog call reads the one opened by
        // the second tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.infoDialogButton).performClick();

        // Turned off in the system settings while the parent was away from the app.
        shadowOf(main.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The status is worked out again on resume, so resuming by hand stands in for the parent
        // coming back to the app.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals("Notifications are paused", status(main, R.drawable.notifications_paused_24));
    }
}
