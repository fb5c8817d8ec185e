/*
 * Drives the app under Robolectric as a phone and a parent would. grantPermissions and startDevice
 * set the process state, launch and follow start activities and pass through screens that finish
 * and hand on, and waitFor runs the main looper until background work has shown its result. login
 * joins them in the order the app needs: permissions and device first, then the launcher screen,
 * the phone, the OTP read from the server, and the screen after that. Every activity started here
 * is put in controllers and stays there, and viewTree turns a screen into indented text.
 */
package ixvavex.parentapp.school;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.LoginActivity;

import androidx.core.content.FileProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import schoolapi.SchoolApiServer;

import unnamed.FirebaseAppContext;

/**
 * Shared steps of the tests and the start: granting what the permission gate asks for, launching
 * an activity and following the screens it hands on to, waiting for answers from the server
 * stand-in, and printing a screen.
 */
public final class TestSupport {
    /** The controller of each activity that was started here, to pause and resume it as the phone does. */
    public static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Allows what a user allows in the system settings on PermissionActivity's buttons. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The notification permission is a runtime grant on the application's shadow, but
        // installing packages is a special access switched in settings, so it is set on the
        // package manager's shadow instead.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    /**
     * The phone as the app finds it on start: its id, a network that reaches the internet, and the
     * app's process started with the manifest's content providers, which Robolectric leaves out.
     */
    public static void startDevice() {
        // Builds the provider and runs its onCreate, as the system would for a manifest provider
        // on process start.
        Robolectric.setupContentProvider(FirebaseAppContext.InitProvider.class);
        // A new process has no FileProvider paths cached; Robolectric keeps the last test's data dir there.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Nor a Glide, which would still hold the last test's application and threads.
        Glide.tearDown();
        // A fixed ANDROID_ID gives every run the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2c1e9a7b3d4c60");
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network gets only NET_CAPABILITY_INTERNET, so a check of the active network's
        // capabilities for internet finds the device online.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * The app's start as a parent goes through it: permissions granted, the launcher's screen, the
     * phone, the OTP that the server stand-in sent, and the main screen that follows.
     */
    public static Activity login(SchoolApiServer server, String phone) throws Exception {
        grantPermissions();
        startDevice();
        Activity login = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.phoneNumber)).setText(phone);
        login.findViewById(R.id.loginButton).performClick();
        // The click's result comes later: waitFor runs the main looper until a next activity is
        // queued, and peek leaves the intent in place for follow to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity verify = follow(login);
        ((EditText) verify.findViewById(R.id.otp)).setText(server.lastOtp(phone));
        verify.findViewById(R.id.verifyOTPButton).performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        return follow(verify);
    }

    /** Starts intent's activity, then each activity that a finishing one started, and returns the last. */
    public static Activity launch(Intent intent) throws Exception {
        Activity activity = start(intent);
        // An activity that finishes during setup without starting another ends the loop and is
        // still returned; getNextStartedActivity removes each intent it reads, so none is started
        // twice.
        while (activity.isFinishing()) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = start(next);
        }
        return activity;
    }

    /** The activity that activity started last, set up and resumed. */
    public static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started");
        return launch(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // getComponent() is null for an implicit intent, so only intents that name their class can
        // be started here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // resumed with its views attached.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Runs the main looper until condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time. idle() runs only what is already due on the main
        // looper, so the 20 ms sleeps give other threads time to post back. The condition is
        // checked once more after the deadline passes, before the timeout can fail.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The view tree: class, id, text and visibility of each view, indented by depth. */
    public static String viewTree(View view) {
        StringBuilder sb = new StringBuilder();
        viewTree(view, 0, sb);
        return sb.toString();
    }

    private static void viewTree(View view, int depth, StringBuilder sb) {
        // Two spaces per level: the root has none, its children two, and their children four.
        sb.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that are not in the resources, such as generated ones, make
                // getResourceEntryName throw, and the raw number is printed instead.
                sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception generatedId) {
                sb.append(" #").append(view.getId());
            }
        }
        // Empty text is left out; other text is printed as it is, so a line break in it breaks the
        // printed line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) sb.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        sb.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) viewTree(group.getChildAt(i), depth + 1, sb);
        }
    }
}
