/*
 * Runs on OkHttp's callback thread and never calls the listener there: every outcome is posted to
 * client.mainHandler. Kind 11 treats listener as a ResponseListener, and any other kind as a
 * DownloadCallback. Downloads stream into cacheDir/downloads under a name taken from the response.
 * Progress is reported only when the whole percentage changes.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * ApiClient's OkHttp callback. kind 11 hands the body of a 2xx answer, or the error message of any
 * other, to a ResponseListener; kind 12 saves the body as a file for a DownloadCallback. Both hop to
 * the main thread.
 */
public final class HttpCallback implements Callback {
    public final int kind;
    public final ApiClient client;
    public final Object listener;

    public HttpCallback(int kind, ApiClient client, Object listener) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A null exception message is replaced with a fixed text, so listeners always receive a
        // message.
        String message = e.getMessage() == null ? "Unable to reach the school server." : e.getMessage();
        if (kind == 11) client.mainHandler.post(() -> ((ResponseListener) listener).onError(message));
        else client.mainHandler.post(((DownloadCallback) listener)::onError);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body on every path, including the early returns.
        try (ResponseBody body = response.body()) {
            if (kind == 11) {
                ResponseListener responseListener = (ResponseListener) listener;
                // The whole body is read here, on the background thread, before anything is
                // posted.
                String text = body == null ? "" : body.string();
                if (response.isSuccessful()) {
                    client.mainHandler.post(() -> responseListener.onResponse(text));
                } else {
                    String message = errorMessage(text, response.code());
                    client.mainHandler.post(() -> responseListener.onError(message));
                }
                return;
            }
            DownloadCallback callback = (DownloadCallback) listener;
            // A non-2xx status or a missing body fails without creating a file.
            if (!response.isSuccessful() || body == null) {
                client.mainHandler.post(callback::onError);
                return;
            }
            File dir = new File(client.context.getCacheDir(), "downloads");
            // If the directory cannot be created, opening the output stream below fails and is
            // caught as a download error.
            dir.mkdirs();
            File file = new File(dir, fileName(response));
            // contentLength is -1 when unknown. total is then not positive, every percent is 0,
            // and only one progress update is posted.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: done 4096 of total 10000 gives 40. Multiplying the long done keeps
                    // large files from overflowing.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only changes are posted, so at most 101 progress messages reach the main
                    // thread however small the reads are.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        client.mainHandler.post(() -> callback.onProgress(percent));
                    }
                }
            } catch (IOException e) {
                // A partly written file is deleted so it is never taken for a complete download.
                file.delete();
                client.mainHandler.post(callback::onError);
                return;
            }
            client.mainHandler.post(() -> callback.onDownloadComplete(file));
        }
    }

    /**
     * The "message" of a JSON error body, else the body itself, else the status code.
     */
    public static String errorMessage(String body, int code) {
        try {
            // A JSON body without a non-empty message falls through to the status code, not to the
            // raw body. Example: {} with 404 gives "Request failed (HTTP 404).", while plain text
            // "Not found" gives "Not found".
            String message = new JSONObject(body).optString("message", "");
            if (!message.isEmpty()) return message;
        } catch (Exception notJson) {
            if (!body.trim().isEmpty()) return body.trim();
        }
        return "Request failed (HTTP " + code + ").";
    }

    /**
     * The file name from Content-Disposition, else the URL's last path segment.
     */
    private static String fileName(Response response) {
        String disposition = response.header("Content-Disposition", "");
        // Matches filename= with or without quotes, stopping at a quote or semicolon. Example:
        // attachment; filename="report.pdf" gives report.pdf.
        Matcher m = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(disposition);
        // With no header match, the URL's last path segment is used; a URL ending in "/" gives an
        // empty segment and so the default name.
        String name = m.find() ? m.group(1) : response.request().url().pathSegments()
                .get(response.request().url().pathSize() - 1);
        // Slashes are replaced so the name stays a single path component inside the downloads
        // directory.
        name = name.replace('/', '_').replace('\\', '_');
        return name.isEmpty() ? "document.pdf" : name;
    }
}
