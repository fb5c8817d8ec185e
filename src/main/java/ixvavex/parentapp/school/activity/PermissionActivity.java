/*
 * Holds the permission screen together with a static check that other code can call to see whether
 * the screen is still needed. hasPermissions combines the system notification switch, the Android
 * 13 runtime permission and the install-packages grant. onCreate wires four buttons to
 * PermissionClickListener instances that get this activity and a number from 0 to 3 to tell them
 * apart.
 */
package ixvavex.parentapp.school.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import ixvavex.parentapp.labbaikenglishschool.R;

import unnamed.BaseActivity;
import unnamed.EdgeToEdge;
import unnamed.NotificationHelper;
import unnamed.PermissionClickListener;
import unnamed.PermissionHelper;
import unnamed.ViewCompat;
import unnamed.InsetsListener;

/**
 * The gate before the app: notifications and installing the app's own updates must be allowed
 * before the app goes on; battery optimisation can be lifted from here too.
 */
public class PermissionActivity extends BaseActivity {
    /**
     * Fetched from POWER_SERVICE in onCreate, so it is null until then.
     */
    public PowerManager powerManager;

    /**
     * Notifications enabled (with POST_NOTIFICATIONS granted on Android 13 and up) and installs
     * from this app allowed.
     */
    public static boolean hasPermissions(Context context) {
        // Reflects the app's notification switch in system settings; on Android 13 and up, that
        // switch and the runtime permission are checked separately.
        boolean notifications = new NotificationHelper(context).notificationManager.areNotificationsEnabled();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS exists only from API 33, so older versions rely on the settings
            // switch alone.
            notifications = notifications && PermissionHelper.checkSelfPermission(context,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        }
        // Both conditions must hold. Battery optimisation is not part of this check, so lifting it
        // never blocks the result.
        return notifications && context.getPackageManager().canRequestPackageInstalls();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_permission);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(1));
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The buttons pair 0 with notifications, 1 with battery, 2 with installs and 3 with
        // continue; the listener tells them apart by that number alone.
        findViewById(R.id.notificationPermissionButton).setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.batteryPermissionButton).setOnClickListener(new PermissionClickListener(this, 1));
        findViewById(R.id.installPermissionButton).setOnClickListener(new PermissionClickListener(this, 2));
        findViewById(R.id.continueButton).setOnClickListener(new PermissionClickListener(this, 3));
    }
}
