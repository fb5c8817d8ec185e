/*
 * Runs an app update off the main thread. Each start puts the service in the foreground and, if no
 * run is under way, queues an UpdateTask on a single-thread executor. The download streams the
 * stored URL into a .part file, renames it, checks its package and version, and copies it into a
 * PackageInstaller session whose commit result goes to InstallReceiver. Progress is written to
 * preferences, and the notification is rebuilt only from the parent_app_update preferences, so
 * other components can refresh it. cancelRequested, activeCall and the executor interrupt let
 * onDestroy and onTimeout stop a running download or copy.
 */
package ixvavex.parentapp.school.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.util.Log;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AppUpdateActivity;
import ixvavex.parentapp.school.receivers.InstallReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import androidx.core.app.NotificationCompat;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ApkFileFilter;
import unnamed.ErrorLogger;
import unnamed.ErrorReporter;
import unnamed.InvalidApkException;
import unnamed.ProgressMath;
import unnamed.UpdateTask;
import unnamed.UtilityFunctions;

// Foreground service that downloads the update APK and installs it through PackageInstaller.
public class AppUpdateService extends Service {
	/**
	 * Static, so a repeated start does not queue a second task while one is running; onDestroy
	 * clears it.
	 */
	public static volatile boolean running;
	/**
	 * A single thread runs tasks one at a time, and shutdownNow interrupts it, which both copy
	 * loops check.
	 */
	public final ExecutorService executor = Executors.newSingleThreadExecutor();
	public int startId;
	/**
	 * Set only while an HTTP call runs, so onDestroy can cancel a read blocked on another thread.
	 */
	public volatile Call activeCall;
	public volatile boolean cancelRequested;
	public ErrorReporter updateState;
	@Override
	public final IBinder onBind(Intent intent) {
		// Binding is not supported.
		return null;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		updateState = new ErrorReporter(this, 16);
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		this.startId = startId;
		// Called on every start, before the running check, because a service started with
		// startForegroundService must enter the foreground.
		startForeground(4107, buildNotification(this));
		if(!running) {
			running = true;
			executor.execute(new UpdateTask(this, 0));
		}
		// The service is not restarted after the process is killed.
		return START_NOT_STICKY;
	}

	// Called when the foreground service reaches its time limit.
	@Override
	public final void onTimeout(int startId, int fgsType) {
		cancelRequested = true;
		updateState.setState(5,
				getString(R.string.app_update_interrupted));
		showNotification(this);
		// STOP_FOREGROUND_DETACH leaves the interrupted notification visible after the service
		// stops.
		stopForeground(STOP_FOREGROUND_DETACH);
		stopSelf();
	}

	@Override
	public final void onDestroy() {
		cancelRequested = true;
		Call call = activeCall;
		if(call != null) {
			call.cancel();
		}
		executor.shutdownNow();
		running = false;
		// Only the download (1) and prepare (2) stages become interrupted; a session already
		// committed or finished keeps its stage.
		if(updateState.getState() == 1
				|| updateState.getState() == 2) {
			updateState.setState(5,
					getString(R.string.app_update_interrupted));
			showNotification(this);
		}
		super.onDestroy();
	}

	public final void downloadAndInstall() throws IOException {
		File apk = updateState.getApkFile();
		File directory = apk.getParentFile();
		// If the directory cannot be created, the method logs and returns without recording an
		// error stage.
		if(!directory.isDirectory() && !directory.mkdirs()) {
			ErrorLogger.log("No update directory");
			return;
		}
		{
			File[] leftovers = directory.listFiles(new ApkFileFilter());
			if(leftovers != null) {
				for(File file : leftovers) {
					// Files matching the filter are deleted unless they are the target APK or its
					// .part file.
					if(!file.equals(apk) && !file.getPath().equals(apk.getPath() + ".part")) {
						file.delete();
					}
				}
			}
		}
		// An APK left by an earlier run is reused, so the download is skipped.
		if(!apk.isFile()) {
			File temporary = new File(apk.getPath() + ".part");
			long expectedBytes = -1L;
			saveProgress(1, 0L, expectedBytes);
			OkHttpClient client = new OkHttpClient.Builder().readTimeout(60L, TimeUnit.SECONDS).build();
			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(((SharedPreferences) updateState.prefs).getString("url", ""));
			Call call = client.newCall(requestBuilder.build());
			activeCall = call;
			// Covers a cancel that came before activeCall was set, which onDestroy could not
			// reach; execute then fails.
			if(cancelRequested) call.cancel();
			try(Response response = call.execute()) {
				ResponseBody body = response.body();
				if(!response.isSuccessful() || body == null) {
					throw new IOException("HTTP " + response.code());
				}
				// The length is -1 when unknown, and the notification then shows a byte count
				// instead of a percent.
				expectedBytes = body.contentLength();
				saveProgress(1, 0L, expectedBytes);
				long done = 0L;
				try(InputStream input = body.byteStream();
					java.io.FileOutputStream output = new FileOutputStream(temporary)) {
					byte[] buffer = new byte[64 * 1024];
					long lastUpdate = 0L;
					int read;
					while((read = input.read(buffer)) != -1) {
						if(cancelRequested || Thread.currentThread().isInterrupted()) {
							throw new IOException("Update interrupted");
						}
						output.write(buffer, 0, read);
						done += read;
						long now = SystemClock.elapsedRealtime();
						// Progress is saved at most every 350 ms, which limits preference writes
						// and notification updates.
						if(now - lastUpdate >= 350L) {
							lastUpdate = now;
							saveProgress(1, done, expectedBytes);
						}
					}
					// The data is synced to disk before the rename, so the final name never refers
					// to unwritten bytes.
					output.getFD().sync();
				}
				// With 1000 bytes expected and 900 read, this throws; with an unknown length, any
				// non-empty body is accepted.
				if(done <= 0L || expectedBytes > 0L && done != expectedBytes) {
					throw new IOException("Incomplete APK");
				}
				if(!temporary.renameTo(apk)) {
					throw new IOException("Cannot save APK");
				}
			} finally {
				activeCall = null;
				// After a successful rename this finds nothing to delete; after a failure it
				// removes the partial file, so the next run starts from zero.
				temporary.delete();
			}
		}
		if(cancelRequested) return;

		saveProgress(2, 0L, -1L);
		try {
			verifyApk(apk);
		} catch(InvalidApkException invalidApk) {
			// A rejected APK is deleted so the reuse check above does not install it again.
			apk.delete();
			throw invalidApk;
		}
		// The verified APK is kept, so a later run after permission is granted skips the download.
		if(!getPackageManager().canRequestPackageInstalls()) {
			updateState.setState(3,
					getString(R.string.app_update_permission_hint));
			return;
		}

		PackageInstaller installer = getPackageManager().getPackageInstaller();
		{
			// Cancel the confirmation intent left over from an earlier session.
			PendingIntent oldResult = PendingIntent.getActivity((Context) updateState.context,
					updateState.getSessionId(), updateState.createResultIntent(),
					PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
			if(oldResult != null) {
				oldResult.cancel();
			}
		}
		// The stored session is cleared before the old one is abandoned; abandoning a session that
		// is already gone may throw, which is ignored.
		int abandoned = updateState.getSessionId();
		((SharedPreferences) updateState.prefs).edit().putInt("session", -1).apply();
		if(abandoned != -1) {
			try {
				installer.abandonSession(abandoned);
			} catch(RuntimeException ignored) {
			}
		}
		PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
				PackageInstaller.SessionParams.MODE_FULL_INSTALL);
		params.setAppPackageName(getPackageName());
		params.setSize(apk.length());
		// From Android S the session asks to skip user confirmation; the system may still require
		// it.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
		}

		// The new id is saved under session before any data is written.
		int sessionId = installer.createSession(params);
		((SharedPreferences) updateState.prefs).edit().putInt("session", sessionId).apply();
		// If anything fails before the commit completes, the finally block abandons the session,
		// so no half-written session is left behind.
		boolean committed = false;
		try(PackageInstaller.Session session = installer.openSession(sessionId)) {

			try(InputStream input = new FileInputStream(apk);
				OutputStream output = session.openWrite("base.apk", 0L, apk.length())) {
				byte[] buffer = new byte[64 * 1024];
				long done = 0L;
				long lastUpdate = 0L;
				int read;
				while((read = input.read(buffer)) != -1) {
					if(cancelRequested || Thread.currentThread().isInterrupted()) {
						throw new IOException("Update interrupted");
					}
					output.write(buffer, 0, read);
					done += read;
					long now = SystemClock.elapsedRealtime();
					if(now - lastUpdate >= 350L) {

						lastUpdate = now;
						saveProgress(2, done, apk.length());
					}
				}
				session.fsync(output);
			}
			int flags = PendingIntent.FLAG_UPDATE_CURRENT;
			// From S the broadcast must be mutable so the installer can add its status and
			// confirmation extras; the session id as request code keeps each session's intent
			// separate.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags |= PendingIntent.FLAG_MUTABLE;
			PendingIntent callback = PendingIntent.getBroadcast(this, sessionId,
					new Intent(this, InstallReceiver.class)
							.setAction(getPackageName() + ".APP_UPDATE_RESULT")
							.putExtra("update_session", sessionId), flags);
			// The waiting stage is written before commit, so a result that arrives quickly is not
			// overwritten by it.
			updateState.setState(4, getString(R.string.app_update_waiting));
			session.commit(callback.getIntentSender());
			committed = true;
		} finally {
			if(!committed) {
				try {
					installer.abandonSession(sessionId);
				} catch(RuntimeException ignored) {
				}
			}
		}
	}

	/**
	 * Each call clears the stored message and then rebuilds the notification.
	 */
	public final void saveProgress(int state, long bytes, long total) {
		((SharedPreferences) updateState.prefs).edit().putString("stage", UtilityFunctions.downloadStateName(state))
				.putLong("bytes", bytes)
				.putLong("total", total)
				.putString("message", "")
				.apply();
		showNotification(this);
	}

	/**
	 * Accepts only an APK for this package whose versionCode is at least the advertised one and
	 * above the installed one; with advertised 42 and installed 41, 42 passes and 41 fails.
	 */
	public final void verifyApk(File apk) throws InvalidApkException {
		PackageInfo info = getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
		if(info == null) {
			throw new InvalidApkException(R.string.app_update_invalid_apk,
					"Could not read the downloaded APK manifest");
		}
		if(!getPackageName().equals(info.packageName)) {
			throw new InvalidApkException(R.string.app_update_invalid_apk,
					"Expected package " + getPackageName() + ", downloaded " + info.packageName);
		}
		long actual;
		// From P the long version code is used, which includes the major part.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			actual = info.getLongVersionCode();
		} else {
			actual = info.versionCode;
		}
		long advertised = updateState.getAdvertisedVersion();
		long installed = updateState.getInstalledVersion();
		if(actual < advertised || actual <= installed) {
			throw new InvalidApkException(R.string.app_update_outdated_apk,
					"Downloaded versionCode " + actual + ", advertised " + advertised
							+ ", installed " + installed);
		}
	}

	public static void showNotification(Context context) {
		// Uses the same id as startForeground, so it replaces the service notification instead of
		// adding one.
		context.getSystemService(NotificationManager.class)
				.notify(4107, buildNotification(context));
	}

	public static Notification buildNotification(Context context) {
		NotificationChannel channel = new NotificationChannel("parent_app_updates",
				context.getString(R.string.app_update_channel),
				NotificationManager.IMPORTANCE_LOW);
		// Recreating an existing channel does not duplicate it, so this can run on every build.
		context.getSystemService(NotificationManager.class).createNotificationChannel(channel);

		SharedPreferences prefs = context.getSharedPreferences("parent_app_update", MODE_PRIVATE);
		int state;
		try {
			state = UtilityFunctions.stageFromName(prefs.getString("stage",
					"ERROR"));
		} catch(IllegalArgumentException invalid) {
			// A stage name that stageFromName rejects is shown as an error; a missing stage
			// defaults to ERROR.
			state = 5;
		}
		// Only downloading and preparing are ongoing with a progress bar; every other stage can be
		// dismissed by the user.
		boolean active = state == 1
				|| state == 2;

		// Stages 3, 4 and any others fall through to the ready title.
		int title = state == 1 ? R.string.app_update_downloading
				: state == 2 ? R.string.app_update_preparing
				: state == 5 ? R.string.app_update_error_title
				: state == 6 ? R.string.app_update_complete
				: R.string.app_update_ready;
		Intent open = new Intent(context, AppUpdateActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent content = PendingIntent.getActivity(context, 0, open,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

		long bytes = prefs.getLong("bytes", 0L);
		long total = prefs.getLong("total", -1L);
		int percent = ProgressMath.percent(bytes, total);
		// An active percent is capped at 99, so 100 is never shown before the install finishes.
		String text = active ?
				(percent < 0 ?
						Formatter.formatShortFileSize(context, bytes) :
						context.getString(R.string.app_update_percent, Math.min(99, percent)))
						+ " \u00b7 " + context.getString(R.string.app_update_return) :
				context.getString(R.string.app_update_return);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "parent_app_updates");
		builder.setSmallIcon(R.drawable.update_24);
		builder.setContentTitle(context.getString(title));
		builder.setContentText(text);
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
		builder.setContentIntent(content);
		builder.setOnlyAlertOnce(true);
		builder.setOngoing(active);
		builder.setAutoCancel(!active);
		if(active) {
			// A negative percent gives an indeterminate bar; otherwise the value is clamped to
			// 0–99.
			builder.setProgress(100, Math.max(0, Math.min(99, percent)), percent < 0);
		}
		return builder.build();
	}

	public static void startUpdateService(AppUpdateActivity context) {
		try {
			// A start that the system refuses throws here, for example under background start
			// limits.
			context.startForegroundService(new Intent(context, AppUpdateService.class));
		} catch(RuntimeException failed) {

			Log.e("AppUpdate", "Unable to start update service", failed);
			SharedPreferences prefs = context.getSharedPreferences("parent_app_update", MODE_PRIVATE);
			String reason = context.getString(R.string.app_update_interrupted);
			// The failure is recorded as stage 5 with the reason and auto_open turned off.
			prefs.edit().putString("stage", UtilityFunctions.downloadStateName(
							5)).putString("message", reason)
					.putBoolean("auto_open", false).apply();
		}
	}

}
