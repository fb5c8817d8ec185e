/*
 * Uploads one device value to the server and records it locally once the server accepts it. A mode
 * of 0 posts value as app_version, and any other mode posts it as fcm_token, each paired with
 * device_id in a form body. The call runs synchronously inside run, so the task belongs off the
 * main thread, where Android rejects network calls. A success stores value under a per-mode
 * preferences key, and a failed response or IOException goes to AppUtils.showMessage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ixvavex.parentapp.labbaikenglishschool.R;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DeviceUploadTask implements Runnable {
    public final Context activity;
    public final AppPreferences prefs;
    public final String value;
    public final String deviceId;
    public final int mode; // 0 for app version, any other value for fcm token

    public DeviceUploadTask(String value, String deviceId, Context activity, AppPreferences prefs, int mode) {
        this.mode = mode;
        this.value = value;
        this.deviceId = deviceId;
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        if (mode == 0) { // For app version update
            OkHttpClient client = new OkHttpClient();

            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            formBodyBuilder.add("app_version", value);
            formBodyBuilder.add("device_id", deviceId);

            FormBody requestBody = formBodyBuilder.build();
            // The endpoint path is appended directly to the website_url resource, so a trailing
            // slash there would produce a double slash.
            String url = activity.getString(R.string.website_url) + "/api/parent/put/device/update-app-version.php";

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.post(requestBody);
            Request request = requestBuilder.build();

            // execute blocks until the server answers, and try-with-resources closes the response
            // on every path, including after the body is read.
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    // Only a 2xx response reaches here, so the saved key holds a value the server
                    // acknowledged, and commit writes it synchronously.
                    SharedPreferences.Editor editor = prefs.editor;
                    editor.putString("last_updated_app_version", value);
                    editor.commit();
                } else {
                    // The error body can be read only once, and its text becomes the message
                    // shown.
                    if (response.body() != null) {
                        AppUtils.showMessage(activity, response.body().string());
                    }
                }
            } catch (IOException e) {
                Log.e("AppVersionUpdate", "Error uploading app version", e);
                AppUtils.showMessage(activity, e.getMessage());
            }
        } else { // For FCM token update

            OkHttpClient client = new OkHttpClient();

            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            formBodyBuilder.add("fcm_token", value);
            formBodyBuilder.add("device_id", deviceId);

            FormBody requestBody = formBodyBuilder.build();
            String url = activity.getString(R.string.website_url) + "/api/parent/put/notice/update-fcm-token.php";

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.post(requestBody);
            Request request = requestBuilder.build();

            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    SharedPreferences.Editor editor = prefs.editor;
                    // Same flow as the app version branch, but saved under the
                    // last_updated_fcm_token key.
                    editor.putString("last_updated_fcm_token", value);
                    editor.commit();
                } else {
                    if (response.body() != null) {
                        AppUtils.showMessage(activity, response.body().string());
                    }
                }
            } catch (IOException e) {
                Log.e("TokenUploadWorker", "Error uploading FCM token", e);
                AppUtils.showMessage(activity, e.getMessage());
            }
        }
    }
}
