/*
 * Checks which screen a fresh install lands on. LoginActivity, started the way the launcher starts
 * it, gives way to PermissionActivity until both the notification permission and the
 * install-packages permission are granted. Each test first sets up the device and withdraws the
 * install permission, so the gate shows unless the test grants permissions itself.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.LoginActivity;
import ixvavex.parentapp.school.activity.MainActivity;
import ixvavex.parentapp.school.activity.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {
    @Before
    public void newInstall() {
        TestSupport.startDevice();
        // Robolectric keeps this setting from test to test; a new install hasn't allowed it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    private static Activity launchApp() throws Exception {
        // Uses the MAIN/LAUNCHER intent aimed at LoginActivity, as a tap on the app icon would;
        // the tests treat the returned activity as the screen left in front.
        return TestSupport.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void newInstallOpensThePermissionGate() throws Exception {
        assertTrue(launchApp() instanceof PermissionActivity);
    }

    @Test
    public void grantedPermissionsShowTheLoginScreen() throws Exception {
        // With both permissions granted beforehand, the gate is skipped and the phone-number field
        // is visible.
        TestSupport.grantPermissions();
        Activity activity = launchApp();
        assertTrue(activity instanceof LoginActivity);
        assertTrue(activity.findViewById(R.id.phoneNumber).isShown());
    }

    @Test
    public void continueWaitsForEachPermission() throws Exception {
        Activity gate = launchApp();
        gate.findViewById(R.id.continueButton).performClick();
        // The notification permission is checked first, and Continue shows its toast while it is
        // missing.
        assertEquals(gate.getString(R.string.notification_permission_mandatory), ShadowToast.getTextOfLatestToast());
        // No screen is started while any permission is missing.
        assertNull(shadowOf(gate).getNextStartedActivity());

        // The user allows notifications in the system settings, then app updates.
        shadowOf(gate).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        gate.findViewById(R.id.continueButton).performClick();
        // Once notifications are allowed, the next missing piece is the install permission, which
        // has a toast of its own.
        assertEquals(gate.getString(R.string.install_permission_mandatory), ShadowToast.getTextOfLatestToast());

        shadowOf(gate.getPackageManager()).setCanRequestPackageInstalls(true);
        gate.findViewById(R.id.continueButton).performClick();
        // Only when both permissions are granted does Continue start MainActivity and finish the
        // gate, which takes the gate off the back stack.
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }
}
