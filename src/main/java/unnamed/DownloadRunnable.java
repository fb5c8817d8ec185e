/*
 * Runs one blocking HTTP GET and streams the body to disk, so it must be started off the main
 * thread; every result reaches callback on mainHandler's thread. Each run ends with exactly one of
 * onFileMissing, onDownloaded or onError.
 */
package unnamed;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Kind 0: fetches url on TelegramFileCache's client into file, on the thread it runs on. The bytes
 * go to a part file first, which is renamed to file once complete, so a cancelled or parallel
 * download never leaves a partial file under the cached name. Progress, the file or the failure are
 * posted to the callback through mainHandler; a 404 answer, as the file being gone.
 */
public final class DownloadRunnable implements Runnable {
    public final String url;
    public final Handler mainHandler;
    public final DownloadCallback callback;
    public final File file;
    public final int kind;

    public DownloadRunnable(String url, Handler mainHandler, DownloadCallback callback, File file, int kind) {
        this.url = url;
        this.mainHandler = mainHandler;
        this.callback = callback;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The thread id keeps runs on different threads from sharing a part file; for example,
        // report.pdf on thread 12 writes report.pdf.12.part.
        File part = new File(file.getParentFile(), file.getName() + "." + Thread.currentThread().getId() + ".part");
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = TelegramFileCache.httpClient.newCall(request).execute()) {
                // 404 is checked before success so it is reported as a missing file rather than an
                // error, and no part file is created.
                if (response.code() == 404) {
                    mainHandler.post(callback::onFileMissing);
                    return;
                }
                ResponseBody body = response.body();
                // Any other non-2xx code, or a missing body, jumps to the catch below as an error.
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                // contentLength is -1 when the server sends no length; percent then stays equal to
                // shown and no progress is posted.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shown = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Integer percent: 4096 of 10000 bytes gives 40. A value is posted only
                        // when it changes, so a known size yields at most 101 posts (0 through
                        // 100).
                        int percent = total > 0 ? (int) (done * 100 / total) : shown;
                        if (percent != shown) {
                            shown = percent;
                            mainHandler.post(() -> callback.onProgress(percent));
                        }
                    }
                }
            }
            // The rename runs after both streams are closed, so the file only ever holds complete
            // bytes; a failed rename is reported as an error.
            if (!part.renameTo(file)) throw new IOException("Could not save " + file.getName());
            mainHandler.post(() -> callback.onDownloaded(file));
        } catch (IOException | RuntimeException e) {
            // Removes whatever part file was written before the callback hears onError.
            part.delete();
            mainHandler.post(callback::onError);
        }
    }
}
