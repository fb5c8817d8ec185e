/*
 * Chooses its work by kind inside run(). Only kind 3 does anything: it reads the saved token
 * through AppPreferences and hands the upload to DeviceUploadTask.
 */
package unnamed;

import android.provider.Settings;

import ixvavex.parentapp.school.activity.MainActivity;

/**
 * A runnable whose work is picked by kind. Kind 3 uploads the push token last stored in
 * latest_fcm_token for this device (target is the MainActivity), on a thread of its own. Kind 4
 * is a library job handle (EventStoreTask's coroutine branch) that no job runs; it does nothing.
 */
public final class Runner implements Runnable {
    public final Object target;
    public final int kind;

    public Runner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // The cast means a kind 3 runner must be built with a MainActivity target; any
                // other target throws ClassCastException here.
                MainActivity activity = (MainActivity) target;
                AppPreferences prefs = new AppPreferences(activity);
                // The "" default lets a token that was never stored fall into the empty check
                // below.
                String token = prefs.preferences.getString("latest_fcm_token", "");
                // With no token there is nothing to upload, so no thread is started.
                if (token.isEmpty()) return;
                String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                // The upload runs on a fresh thread, so run() returns at once without waiting for
                // it.
                new Thread(new DeviceUploadTask(token, deviceId, activity, prefs, 1)).start();
                return;
            }
            default:
                return;
        }
    }
}
