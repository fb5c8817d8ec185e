/*
 * Drives the self-update from offer to install against the shared school API server. The server's
 * app_version entry is the published release, and the parent_app_update preferences carry the
 * offer and stage between AppUpdateActivity, AppUpdateService and InstallReceiver. The helpers
 * either go through the real start-up check or seed those preferences directly. They run the
 * service the screen requests until it stops itself and replay installer results through the
 * PendingIntent the service committed. Assertions read the screen's texts and the posted
 * notification.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import androidx.appcompat.app.AlertDialog;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AppUpdateActivity;
import ixvavex.parentapp.school.activity.LoginActivity;
import ixvavex.parentapp.school.activity.MainActivity;
import ixvavex.parentapp.school.receivers.InstallReceiver;
import ixvavex.parentapp.school.services.AppUpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolapi.Json;
import schoolapi.SchoolApiServer;

/** The app's self-update: the offer, the download, the check of the APK and the installer's answers. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * Name of the served file that the check accepts as version 2; the refusal test publishes
     * other names to get rejected files.
     */
    private static final String APK = "ixvavex.parentapp.labbaikenglishschool-2.apk";
    private final Application app = RuntimeEnvironment.getApplication();
    private SchoolApiServer server;
    /**
     * Kept in a field so tearDown can destroy a service a failing test left running; runService
     * clears it after a normal stop.
     */
    private ServiceController<AppUpdateService> service;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts with the server up and permissions granted.
        server = SchoolApiServer.startShared();
        TestSupport.grantPermissions();
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
    }

    /**
     * The update's state lives in these preferences; tests both seed them and read back what the
     * app recorded.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("parent_app_update", Context.MODE_PRIVATE);
    }

    /** The school publishes a version, served as apk. */
    private void publish(int code, String apk, boolean required) {
        // Builds the JSON by concatenation, so apk must not contain quotes; e.g. publish(2, APK,
        // false) stores version_code 2, version_name "1.1", required false and the file name.
        server.data.put("app_version", Json.object("{\"version_code\": " + code + ", \"version_name\": \"1.1\", "
                + "\"required\": " + required + ", \"apk\": \"" + apk + "\"}"));
    }

    /** The update screen as the start-up check opens it, once the check saved the offer. */
    private ActivityController<AppUpdateActivity> offered(int code, boolean required) {
        // Writes the keys the start-up check would have saved, with url pointing at the local
        // server's download script. commit writes at once, so the activity finds them when it is
        // set up.
        prefs().edit().putLong("latest", code).putString("version_name", "1.1").putBoolean("required", required)
                .putString("url", "http://127.0.0.1:" + SchoolApiServer.PORT + "/api/parent/get/app/download-app.php")
                .commit();
        // setup runs create, start and resume, so the returned screen already shows the offer.
        return Robolectric.buildActivity(AppUpdateActivity.class).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Notification notification() {
        // Returns null until a notification with this id has been posted.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4107);
    }

    /** Runs the service that the screen asked for, as the system does, until it stops itself. */
    private void runService() throws Exception {
        // Robolectric does not run a requested service by itself, so the test takes the queued
        // start request and runs the service with start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(AppUpdateService.class, start).create().startCommand(0, 1);
        // The work runs on the service's own thread, so the test polls until stopSelf is called
        // instead of just idling the main looper.
        TestSupport.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        service = null;
    }

    /** The installer's answer on the PendingIntent that the service committed with the session. */
    private void answer(int session, int status, Intent confirm) throws Exception {
        // FLAG_NO_CREATE fetches the PendingIntent the service made instead of creating one. It
        // matches on the session as request code plus the receiver and action; extras are not part
        // of the match. If the service made none, the result is null and send fails the test.
        PendingIntent committed = PendingIntent.getBroadcast(app, session, new Intent(app, InstallReceiver.class)
                .setAction(app.getPackageName() + ".APP_UPDATE_RESULT").putExtra("update_session", session),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // The fill-in intent supplies what the system installer would send: the status and, for
        // pending user action, the confirm intent.
        committed.send(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, status)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        // Draining the main looper lets the broadcast and the screen updates it triggers finish
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionIsOfferedDownloadedCheckedAndInstalled() throws Exception {
        // Logging in runs the start-up check, which records the server's version 1 as latest; with
        // nothing newer, no update screen is started.
        Activity main = TestSupport.login(server, "9876543210");
        TestSupport.waitFor(() -> prefs().getLong("latest", 0) == 1);
        assertNull(shadowOf(main).peekNextStartedActivity());

        // After version 2 is published, launching from the launcher again makes the start-up check
        // find a newer version and start AppUpdateActivity.
        publish(2, APK, false);
        Activity again = TestSupport.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, LoginActivity.class));
        TestSupport.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // The screen is built from the exact intent the check started, so any extras it carries
        // are used.
        ActivityController<AppUpdateActivity> controller =
                Robolectric.buildActivity(AppUpdateActivity.class, shadowOf(again).getNextStartedActivity()).setup();
        AppUpdateActivity screen = controller.get();
        assertEquals("Version 1.1", text(screen, R.id.updateVersion));
        assertEquals("Update ready", text(screen, R.id.updateStatus));

        // Holding the server's lock stalls its answer; leaving the block releases it and lets the
        // download finish.
        synchronized (server) {
            // The school's answer waits while the download is shown.
            screen.findViewById(R.id.updateAction).performClick();
            service = Robolectric.buildService(AppUpdateService.class, shadowOf(app).getNextStartedService())
                    .create().startCommand(0, 1);
            // the service's thread posts the notification just after the stage that the screen shows
            TestSupport.waitFor(() -> text(screen, R.id.updateStatus).equals("Downloading the update")
                    && notification() != null && "Downloading the update".equals(notification().extras.getString(Notification.EXTRA_TITLE)));
            // While downloading, the progress bar is shown and the action button is hidden.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.updateProgress).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.updateAction).getVisibility());
            assertEquals("parent_app_updates", notification().getChannelId());
            // The ongoing flag keeps the notification from being swiped away during the download.
            assertTrue((notification().flags & Notification.FLAG_ONGOING_EVENT) != 0);
        }
        // Once the server is released, the download completes, the service opens an install
        // session and stops itself.
        TestSupport.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        // The saved id must name a real installer session; the fallback -1 finds none, and
        // assertNotNull fails.
        int session = prefs().getInt("session", -1);
        assertNotNull(app.getPackageManager().getPackageInstaller().getSessionInfo(session));

        // Pending user action carries the system's confirm intent; the screen must launch it for
        // the parent.
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        answer(session, PackageInstaller.STATUS_PENDING_USER_ACTION, confirm);
        // The receiver starts the screen again; handing that intent to the existing controller
        // plays onNewIntent, which starts the confirm intent for a result.
        controller.newIntent(shadowOf(screen).getNextStartedActivity());
        assertEquals("Installing", text(screen, R.id.updateStatus));
        assertEquals(confirm.getAction(), shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        // Success moves both the screen and the notification to the installed stage, hides Later
        // and makes the action button open the app in a cleared task.
        answer(session, PackageInstaller.STATUS_SUCCESS, null);
        assertEquals("Update installed", text(screen, R.id.updateStatus));
        assertEquals("Update installed", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(View.GONE, screen.findViewById(R.id.updateLater).getVisibility());
        screen.findViewById(R.id.updateAction).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void anApkOfAnotherPackageOrAnOlderVersionIsRefused() throws Exception {
        // A file of another package is refused with its reason, and the downloaded file is removed
        // from the cache.
        publish(2, "ixvavex.parentapp.labbaikenglishschool.other-2.apk", false);
        AppUpdateActivity screen = offered(2, false).get();
        screen.findViewById(R.id.updateAction).performClick();
        runService();
        assertEquals("Update failed", text(screen, R.id.updateStatus));
        assertEquals("The downloaded file is not an update of this app.", text(screen, R.id.updateInstructions));
        assertFalse(new File(app.getCacheDir(), "updates/update-2.apk").exists());

        // The school advertises 3 but serves version 2.
        publish(3, APK, false);
        // offered seeded 2, so latest is raised to 3 by hand; the service now expects version 3
        // while the server still serves the version-2 file.
        prefs().edit().putLong("latest", 3).commit();
        screen.findViewById(R.id.updateAction).performClick();
        runService();
        assertEquals("The downloaded file is not the new version.", text(screen, R.id.updateInstructions));
        // The notification left behind after the service stops shows the error title too.
        assertEquals("Update failed", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void installerFailuresShowTheirMessage() throws Exception {
        AppUpdateActivity screen = offered(2, false).get();
        // Each pair is an installer status and the message the screen must show; every failure
        // returns the stage to READY, shown as "Update ready".
        String[][] answers = {
            {"" + PackageInstaller.STATUS_FAILURE_ABORTED, "The installation was not finished."},
            {"" + PackageInstaller.STATUS_FAILURE_STORAGE, "There is not enough storage to install the update."},
            {"" + PackageInstaller.STATUS_FAILURE_BLOCKED, "The update could not be installed. Please try again."},
        };
        for (String[] answer : answers) {
            // Reseeds session 7 in the INSTALLING stage before each answer, because the previous
            // answer moved the stage back.
            prefs().edit().putInt("session", 7).putString("stage", "INSTALLING").commit();
            // The receiver is called directly; the intent needs only the action, the session and
            // the status.
            new InstallReceiver().onReceive(app, new Intent(app.getPackageName() + ".APP_UPDATE_RESULT")
                    .putExtra("update_session", 7).putExtra(PackageInstaller.EXTRA_STATUS, Integer.parseInt(answer[0])));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Update ready", text(screen, R.id.updateStatus));
            assertEquals(answer[1], text(screen, R.id.updateInstructions));
        }
        // An answer for another session is not this update's.
        new InstallReceiver().onReceive(app, new Intent(app.getPackageName() + ".APP_UPDATE_RESULT")
                .putExtra("update_session", 8).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        // Session 8 doesn't match the saved 7, so the success is ignored and the stage stays
        // READY.
        assertEquals("READY", prefs().getString("stage", ""));

        // Blocked while installs aren't allowed: the screen sends the parent to the settings.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        // The same STATUS_FAILURE_BLOCKED as in the loop, but with installs disallowed it gives
        // the "Allow app updates" stage instead of the generic message.
        new InstallReceiver().onReceive(app, new Intent(app.getPackageName() + ".APP_UPDATE_RESULT")
                .putExtra("update_session", 7).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_BLOCKED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Allow app updates", text(screen, R.id.updateStatus));
        screen.findViewById(R.id.updateAction).performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void requiredUpdateBlocksLeavingAndLeavingMidDownloadAsks() throws Exception {
        AppUpdateActivity screen = offered(2, true).get();
        // A required update hides Later, and back only shows a toast without finishing the screen.
        assertEquals(View.GONE, screen.findViewById(R.id.updateLater).getVisibility());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals("This update is required to go on using the app.", ShadowToast.getTextOfLatestToast());

        // Writing a DOWNLOADING stage straight into preferences must re-render the open screen.
        // 442 of 885 bytes is 49.94%, shown as 49%, so the percentage is truncated, not rounded.
        prefs().edit().putBoolean("required", false).putString("stage", "DOWNLOADING").putLong("bytes", 442)
                .putLong("total", 885).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("49%", text(screen, R.id.updatePercent));
        // Both counts are shown with a B unit.
        assertEquals("442 B of 885 B", text(screen, R.id.updateBytes));
        // The notification is built from the same preferences, so showNotification with the app
        // context reports the same 49.
        AppUpdateService.showNotification(app);
        assertEquals(49, notification().extras.getInt(Notification.EXTRA_PROGRESS));
        // Leaving mid-download asks first: the screen stays open until the dialog's positive
        // button is pressed.
        screen.findViewById(R.id.updateLater).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(screen.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // Once the stage is READY, Later finishes a new screen at once with no dialog.
        prefs().edit().putString("stage", "READY").commit();
        AppUpdateActivity later = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        later.findViewById(R.id.updateLater).performClick();
        assertTrue(later.isFinishing());
    }
}
