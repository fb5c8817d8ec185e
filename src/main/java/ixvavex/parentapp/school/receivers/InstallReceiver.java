/*
 * Turns the installer's result broadcast for an app update into a stored update stage and then
 * refreshes the update notification. A broadcast is handled only when its action is the
 * package-scoped result action and its session extra equals the stored session id. A pending user
 * action parks the system confirmation intent in an activity PendingIntent and marks the update
 * READY. Any other status cancels that parked intent and records either success (stage 6) or stage
 * 3 with a status-specific message.
 */
package ixvavex.parentapp.school.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.util.Log;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.services.AppUpdateService;

import unnamed.ErrorReporter;

public class InstallReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		ErrorReporter state = new ErrorReporter(context, 16);
		Context app = (Context) state.context;
		String action = context.getPackageName() + ".APP_UPDATE_RESULT";
		// Results from another session are dropped, including those from an abandoned one and
		// those with no update_session extra, which default to -1.
		if(!action.equals(intent.getAction()) || state.getSessionId() < 0
				|| intent.getIntExtra("update_session", -1) != state.getSessionId()) return;
		int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
		// Generic install error; the failure branches below replace it only for statuses they
		// recognise.
		int message = R.string.app_update_install_error;
		if(status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
			Intent confirm =
					intent.getParcelableExtra(Intent.EXTRA_INTENT);
			// Without a confirmation intent the user cannot approve the install, so it is recorded
			// as an error instead.
			if(confirm != null) {
				// Keyed by the session id, so FLAG_UPDATE_CURRENT replaces the extras of any
				// earlier intent for the same session.
				PendingIntent.getActivity(app, state.getSessionId(),
						state.createResultIntent()
								.putExtra("update_confirmation", confirm)
								.putExtra("update_session",
										state.getSessionId()),
						PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
				((SharedPreferences) state.prefs).edit().putString("stage", "READY")
						.putString("message", "")
						.putBoolean("auto_open", true).apply();
			} else {
				state.setState(3,
						context.getString(R.string.app_update_install_error));
			}
		} else {
			// FLAG_NO_CREATE only looks up an existing confirmation intent and returns null if
			// there is none; cancelling it keeps a finished session's confirmation from being
			// opened later.
			PendingIntent result = PendingIntent.getActivity(app, state.getSessionId(),
					state.createResultIntent(),
					PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
			if(result != null) {
				result.cancel();
			}
			if(status == PackageInstaller.STATUS_SUCCESS) {
				state.setState(6, "");
			} else {
				if(status == PackageInstaller.STATUS_FAILURE_ABORTED) {
					message = R.string.app_update_not_finished;
				} else if(status == PackageInstaller.STATUS_FAILURE_STORAGE) {
					message = R.string.app_update_storage_error;
				} else if(status == PackageInstaller.STATUS_FAILURE_BLOCKED
						&& !context.getPackageManager().canRequestPackageInstalls()) {
					message = R.string.app_update_permission_hint;
				}
				state.setState(3,
						context.getString(message));
				Log.w("AppUpdate", "Installer status " + status + ": "
						+ intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
			}
		}
		// Runs for every handled status, so the notification reflects the stage written above.
		AppUpdateService.showNotification(context);
	}
}
