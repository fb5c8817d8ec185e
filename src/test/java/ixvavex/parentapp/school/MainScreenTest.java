/*
 * Exercises the main screen after login. The tests cover each child's buttons on the home page,
 * the bottom bar kept in step with the ViewPager2 pages, and the side menu's chat, call, notices
 * and report cards. They also cover logout, the offline retry layout and the device sync at
 * start-up. Each test logs in through the shared server and reads the server's tables to confirm
 * what reached the school. The main looper is advanced by hand where the screen posts work, and
 * waits cover anything loaded over the network.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AdmitCardsActivity;
import ixvavex.parentapp.school.activity.AttendanceRecordsActivity;
import ixvavex.parentapp.school.activity.ChatBotActivity;
import ixvavex.parentapp.school.activity.ClassRoutineActivity;
import ixvavex.parentapp.school.activity.ExamRoutineActivity;
import ixvavex.parentapp.school.activity.HomeWorkActivity;
import ixvavex.parentapp.school.activity.LoginActivity;
import ixvavex.parentapp.school.activity.MainActivity;
import ixvavex.parentapp.school.activity.MarksheetsActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import schoolapi.MainApi;
import schoolapi.SchoolApiServer;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String PHONE = "9876543210";
    /**
     * Used to look up the device row the server holds for the test device.
     */
    private static final String DEVICE = "5f2c1e9a7b3d4c60";
    private SchoolApiServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolApiServer.startShared();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Consumes the next started intent, so each call checks exactly one click.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeOpensEachChildsScreensAndTheBottomBarFollowsThePages() throws Exception {
        Activity main = TestSupport.login(server, PHONE);
        LinearLayout children = main.findViewById(R.id.childrenContainer);
        // This parent has two children. The second card is used, so the checks show the intent
        // carries that child's ids and not the first one's.
        TestSupport.waitFor(() -> children.getChildCount() == 2);
        View imran = children.getChildAt(1);
        assertEquals("Imran Khan", ((TextView) imran.findViewById(R.id.studentName)).getText().toString());
        Class<?>[] screens = {HomeWorkActivity.class, AttendanceRecordsActivity.class, ClassRoutineActivity.class, ExamRoutineActivity.class};
        int[] buttons = {R.id.btnHomework, R.id.btnAttendance, R.id.btnClassRoutine, R.id.btnExamRoutine};
        // Each button starts its screen with the child's JSON in the studentData extra. Launching
        // that intent must leave the screen running, not finishing.
        for (int i = 0; i < buttons.length; i++) {
            imran.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            JSONObject student = new JSONObject(intent.getStringExtra("studentData"));
            assertEquals("S1002", student.getString("student_id"));
            assertEquals("5", student.getString("section_id"));
            assertFalse(TestSupport.launch(intent).isFinishing());
        }
        // Admit cards and marksheets are not tied to one child, so only the started class is
        // checked.
        main.findViewById(R.id.btnAdmitCards).performClick();
        assertEquals(AdmitCardsActivity.class.getName(), startedClass(main));
        main.findViewById(R.id.btnMarksheets).performClick();
        assertEquals(MarksheetsActivity.class.getName(), startedClass(main));

        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        // Bar and pager follow each other in both directions: tapping the store item shows page 3,
        // and moving the pager to page 1 selects the fees item.
        bar.findViewById(R.id.navStore).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        assertEquals(R.id.navFees, bar.getSelectedItemId());

        // The fees page names both children and shows the picked one's fees.
        TestSupport.waitFor(() -> main.findViewById(R.id.childChips) != null
                && ((ChipGroup) main.findViewById(R.id.childChips)).getChildCount() == 2);
        ((ChipGroup) main.findViewById(R.id.childChips)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so page
        // 1 is "f1". The picked child's fees live in a child fragment tagged with that child's
        // student id.
        Fragment feesPage = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f1");
        assertNotNull(feesPage.getChildFragmentManager().findFragmentByTag("fees:S1002"));
    }

    @Test
    public void menuOpensChatCallNoticesAndSendsReports() throws Exception {
        Activity main = TestSupport.login(server, PHONE);
        main.findViewById(R.id.menuIcon).performClick();
        // The menu is opened afresh before each card. Chat starts ChatBotActivity, and call opens
        // the dialer with the school number as a tel: URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.chatBotMenuCard).performClick();
        assertEquals(ChatBotActivity.class.getName(), startedClass(main));

        main.findViewById(R.id.menuIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.callNowMenuCard).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.school_phone_number), dial.getDataString());

        main.findViewById(R.id.menuIcon).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.noticesMenuCard).performClick();
        // Notices load from the server into an AlertDialog list. Waiting for its list view makes
        // sure the loaded dialog is read, not the menu.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog notices = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, notices.getListView().getCount());
        shadowOf(notices.getListView()).performItemClick(0);
        Intent notice = shadowOf(main).getNextStartedActivity();
        // DialogActivity dismisses the keyguard with no callback, which Robolectric only takes on a locked phone.
        shadowOf(main.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Activity shown = TestSupport.launch(notice);
        assertEquals("Winter holidays", ((TextView) shown.findViewById(R.id.dialogTitle)).getText().toString());

        // An empty report is refused on the phone; a written one reaches the school.
        for (String text : new String[] {"  ", "The bus was late today."}) {
            main.findViewById(R.id.menuIcon).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.reportAdminMenuCard).performClick();
            AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
            editText(report.getWindow().getDecorView()).setText(text);
            report.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets the dialog's click handling finish before the menu is
            // opened again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Map<String, Object>> reports = server.table("reports");
        // The table is read after the success toast appears, so its single row is the written
        // message with this parent's phone.
        TestSupport.waitFor(() -> "Your message was sent to the admin.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, reports.size());
        assertEquals(PHONE, reports.get(0).get("parent_phone"));
        assertEquals("The bus was late today.", reports.get(0).get("message"));
        assertTrue(ShadowToast.showedToast(main.getString(R.string.report_admin_empty)));

        // Without a token the menu offers no report.
        prefs(main).edit().remove("token").commit();
        main.findViewById(R.id.menuIcon).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.reportAdminMenuCard).getVisibility());
    }

    /**
     * Searches depth-first for the first EditText under view, looking inside ViewGroups only.
     * Returns null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void logoutForgetsTheSessionAndSignsOutOfFirebase() throws Exception {
        Activity main = TestSupport.login(server, PHONE);
        assertNotNull(FirebaseAuth.getInstance().f);
        // Logout removes the token and phone at once, starts the login screen and signs the
        // Firebase user out.
        main.findViewById(R.id.logout).performClick();
        assertFalse(prefs(main).contains("token"));
        assertFalse(prefs(main).contains("phone_number"));
        Activity login = TestSupport.follow(main);
        assertTrue(login instanceof LoginActivity);
        assertEquals(null, FirebaseAuth.getInstance().f);
    }

    @Test
    public void offlineStartShowsRetryAndRetryShowsThePages() throws Exception {
        // Logging in as the parent of one child saves the session. The activity below is built
        // separately so its start sees no network.
        TestSupport.login(server, "9123456780");
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Empty network capabilities make the active network look offline, so MainActivity shows
        // the error layout and hides the content.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity offline = controller.get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.internetErrorLayout).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.contentLayout).getVisibility());

        // The device is started again before Retry. After the click and a looper idle, the same
        // controller's activity shows the content with this parent's single child.
        TestSupport.startDevice();
        offline.findViewById(R.id.retryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity online = controller.get();
        assertEquals(View.VISIBLE, online.findViewById(R.id.contentLayout).getVisibility());
        LinearLayout children = online.findViewById(R.id.childrenContainer);
        TestSupport.waitFor(() -> children.getChildCount() == 1);
    }

    @Test
    public void startSyncsTheDeviceOnceAndKeepsARefusedVersionUnsaved() throws Exception {
        Activity main = TestSupport.login(server, PHONE);
        // The version is saved to preferences once the sync has gone through. The FCM token is
        // saved later, so the looper is advanced a second before waiting for it.
        String version = AppUtils.getAppVersion(main);
        Map<String, Object> device = MainApi.device(server, DEVICE);
        TestSupport.waitFor(() -> version.equals(prefs(main).getString("last_updated_app_version", "")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor(() -> prefs(main).contains("last_updated_fcm_token"));
        // The server's device row must hold the same phone, version and FCM token the app saved.
        // Start-up also creates the notices channel and an anonymous Firebase user.
        assertEquals(PHONE, device.get("parent_phone"));
        assertEquals(version, device.get("app_version"));
        assertEquals(device.get("fcm_token"), prefs(main).getString("last_updated_fcm_token", ""));
        assertNotNull(main.getSystemService(NotificationManager.class).getNotificationChannel("school_notices"));
        assertTrue(FirebaseAuth.getInstance().f.isAnonymous());

        // A device the school doesn't know is refused: the app shows why and saves nothing.
        server.table("devices").clear();
        prefs(main).edit().remove("last_updated_app_version").commit();
        TestSupport.launch(new Intent(main, MainActivity.class));
        TestSupport.waitFor(() -> "No parent has logged in on this device.".equals(message(ShadowToast.getTextOfLatestToast())));
        assertEquals("", prefs(main).getString("last_updated_app_version", ""));
    }

    /**
     * Returns the body's message field, or an empty string when the text is not JSON, so the wait
     * condition stays false instead of throwing.
     */
    private static String message(String body) {
        try {
            return new JSONObject(body).optString("message");
        } catch (Exception e) {
            return "";
        }
    }
}
