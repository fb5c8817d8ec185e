/*
 * Keeps downloaded files in a TelegramCache folder under the app's files directory, named from the
 * id and file name. getCachedFile only looks up an existing non-empty file. On a cache hit,
 * downloadFile calls the callback on the calling thread; otherwise it starts a new thread running
 * a DownloadRunnable with a main-looper handler and the target file. One static OkHttpClient is
 * kept with 30, 60 and 300 second connect, write and read timeouts.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ixvavex.parentapp.school.activity.HomeWorkActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class TelegramFileCache {

    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .build();

    public static File getCachedFile(Context context, String telegramId, String fileName) {
        File dir = new File(context.getFilesDir(), "TelegramCache");
        if (!dir.exists()) return null;
        String safeName = cacheName(telegramId, fileName);
        File file = new File(dir, safeName);
        return file.exists() && file.length() > 0 ? file : null;
    }

    public static void downloadFile(final HomeWorkActivity act, final String telegramId, final String fileName, final String fileUrl, final DownloadCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        File dir = new File(act.getFilesDir(), "TelegramCache");
        if (!dir.exists()) dir.mkdirs();
        String safeName = cacheName(telegramId, fileName);
        final File file = new File(dir, safeName);
        if (file.exists() && file.length() > 0) {
            callback.onDownloaded(file);
            return;
        }
        new Thread(new DownloadRunnable(fileUrl, mainHandler, callback, file, 0)).start();
    }

    private static String cacheName(String telegramId, String fileName) {
        // Empty names fall back to "file", and slashes become underscores, e.g. id 42 with a/b.pdf
        // gives 42_a_b.pdf.
        String name = telegramId + "_" + (fileName.isEmpty() ? "file" : fileName);
        return name.replace('/', '_').replace(File.separatorChar, '_');
    }
}
