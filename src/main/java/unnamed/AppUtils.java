/*
 * Static helpers used from any screen. Dialogs and toasts go through runOnMain, so network-thread
 * callers can use them directly. The alias methods, such as showDialog, getImageUrl and
 * formatDisplayDate, each forward unchanged to one implementation. The JSON helpers treat a
 * missing key, an empty string and the literal text "null" alike as absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixvavex.parentapp.labbaikenglishschool.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Helpers shared by the screens: network and push state, app version, dialogs and toasts, image
 * URLs and loading, JSON fields and date formats.
 */
public final class AppUtils {
    private static final String TAG = "ParentApp";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, no network is reported.
        if (manager == null) return false;
        // With no active network, getActiveNetwork gives null, getNetworkCapabilities then gives
        // null, and the result is false. The internet capability alone does not prove the school's
        // server is reachable.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isPushEnabled(Context context) {
        // This reflects the app-wide notification switch, not the state of single channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The installed version name, or "" when the package manager has none.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shows a dialog with one OK button. Nothing is shown when the activity is finishing.
     */
    public static void showAlert(Context context, String title, String message) {
        runOnMain(() -> {
            // Checked when the action actually runs, since the activity may finish between the
            // call and a posted run. A context that is not an AppCompatActivity is not checked.
            if (context instanceof AppCompatActivity && ((AppCompatActivity) context).isFinishing()) return;
            // A null listener on the OK button just dismisses the dialog.
            new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        });
    }

    public static void showDialog(Context context, String title, String message) {
        showAlert(context, title, message);
    }

    public static void showMessageDialog(Context context, String title, String message) {
        showAlert(context, title, message);
    }

    public static void showErrorDialog(Context context, String title, String message) {
        showAlert(context, title, message);
    }

    public static void showError(Context context, String message) {
        showAlert(context, context.getString(R.string.error), message);
    }

    /**
     * A long toast; safe to call from any thread.
     */
    public static void showMessage(Context context, String message) {
        runOnMain(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    public static void logError(Context context, String message) {
        // Every line uses one tag and is prefixed with the simple class name of the context passed
        // in.
        Log.e(TAG, context.getClass().getSimpleName() + ": " + message);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static RequestBuilder<Drawable> loadImage(Context context, String url) {
        // Returns the request without starting it, so the caller still has to call into(...) to
        // load the image.
        return Glide.with(context).load(url);
    }

    /**
     * The URL of the photo named in the record's "photo" field, kept under the folder (such as
     * "students") of the school's uploads; "" when the record has no photo.
     */
    public static String getPhotoUrl(Context context, JSONObject record, String folder) {
        String photo = record == null ? "" : record.optString("photo", "");
        // The literal text "null" counts as no photo, just as an empty value does.
        if (photo.isEmpty() || photo.equals("null")) return "";
        // A value already starting with http is taken as a full URL and returned as is.
        if (photo.startsWith("http")) return photo;
        // For example, photo "a.jpg" with folder "students" gives website_url +
        // "/uploads/students/a.jpg".
        return context.getString(R.string.website_url) + "/uploads/" + folder + "/" + photo;
    }

    public static String getImageUrl(Context context, JSONObject record, String folder) {
        return getPhotoUrl(context, record, folder);
    }

    public static String getJsonString(Context context, JSONObject record, String folder) {
        return getPhotoUrl(context, record, folder);
    }

    public static String getJsonField(JSONObject record, String key) {
        // optString returns "null" for a stored JSON null, which valueOrDefault turns into "". The
        // record itself must not be null.
        return valueOrDefault(record.optString(key, ""), "");
    }

    public static String optValue(JSONObject record, String key) {
        return getJsonField(record, key);
    }

    /**
     * The value, or the fallback when it is null, empty or the text "null".
     */
    public static String valueOrDefault(String value, String fallback) {
        return value == null || value.isEmpty() || value.equals("null") ? fallback : value;
    }

    /**
     * "2024-03-05" or "2024-03-05 10:20:00" → "05 Mar 2024"; anything else is returned unchanged.
     */
    public static String formatDate(String value) {
        // A null value, or one shorter than ten characters, cannot hold yyyy-MM-dd, so it is
        // returned untouched.
        if (value == null || value.length() < 10) return value;
        try {
            // Only the first ten characters are parsed, so any time part is dropped. Locale.US
            // keeps the month names in English whatever the device language.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value.substring(0, 10));
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    public static String formatDisplayDate(String value) {
        return formatDate(value);
    }

    /**
     * A playback position in milliseconds as m:ss, e.g. 65000 → "1:05".
     */
    public static String formatTime(long millis) {
        // Negative input clamps to 0:00. Minutes are not split into hours: 3,725,000 ms gives 3725
        // s, which is "62:05".
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private static void runOnMain(Runnable action) {
        // On the main thread the action runs at once, before the caller's next line. From any
        // other thread it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else new Handler(Looper.getMainLooper()).post(action);
    }
}
