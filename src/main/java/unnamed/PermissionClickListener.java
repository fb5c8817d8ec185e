/*
 * Handles clicks on the permission screen, with one instance per button told apart by action.
 * Three actions send the user to a system screen or runtime prompt, and each acts only when the
 * app lacks that grant. The last action checks the notification and install grants. It either
 * shows a toast for the first one missing or opens MainActivity and finishes this activity.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.MainActivity;
import ixvavex.parentapp.school.activity.PermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {

    public final int action;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // 0: notifications, 1: battery optimizations, 2: unknown app sources, otherwise continue to the main screen
    @Override
    public void onClick(View view) {

        switch (action) {

            case 0: {

                // On Android 13 and above without POST_NOTIFICATIONS, the runtime prompt is shown,
                // and 101 identifies it in the permission result callback. Otherwise the app's
                // notification settings page opens, including on older versions where no runtime
                // permission exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionHelper.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
                } else {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                }

                break;
            }

            case 1: {

                // Nothing happens if the app is already exempt; the intent asks the system to
                // exempt this package, named by a package: URI.
                if (!activity.powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                }

                break;
            }

            case 2: {

                // Opens this app's unknown-sources toggle only while it may not request package
                // installs.
                if (!activity.getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                }

                break;
            }

            default: {

                NotificationHelper notification = new NotificationHelper(activity);
                // Notifications count as enabled only if the app-level toggle is on and, on
                // Android 13 and above, POST_NOTIFICATIONS is also granted.
                boolean status = notification.notificationManager.areNotificationsEnabled();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    status = status && (PermissionHelper.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
                }

                // Notifications are checked before installs, so with both missing only the
                // notification toast shows; battery optimization is not needed to continue.
                if (!status) {
                    Toast.makeText(activity, activity.getString(R.string.notification_permission_mandatory), Toast.LENGTH_LONG).show();
                } else if (!activity.getPackageManager().canRequestPackageInstalls()) {
                    Toast.makeText(activity, activity.getString(R.string.install_permission_mandatory), Toast.LENGTH_LONG).show();
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // Finishing removes the permission screen, so going back from MainActivity
                    // does not return here.
                    activity.finish();
                }

                break;
            }
        }
    }
}
