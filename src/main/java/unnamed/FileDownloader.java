/*
 * Downloads a file in two steps. First a GET to the school API resolves the file id to a name and
 * an address; then the file cache fetches it with this same object as its download callback. Every
 * outcome is forwarded to the caller's DownloadCallback, and failures on the API step are also
 * logged with the id.
 */
package unnamed;

import android.net.Uri;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.HomeWorkActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads a homework file by its id into the Telegram cache. The school's API first names the
 * file (the name it is cached under) and the address to fetch it from; TelegramFileCache then
 * fetches it. The callback hears progress, the saved file or the failure; a file that the server
 * no longer has is reported to the school and the parent is told.
 */
public final class FileDownloader implements ResponseListener, DownloadCallback {
    public final HomeWorkActivity activity;
    public final String fileId;
    public final DownloadCallback callback;

    public FileDownloader(HomeWorkActivity activity, String fileId, DownloadCallback callback) {
        this.activity = activity;
        this.fileId = fileId;
        this.callback = callback;
    }

    public static void download(HomeWorkActivity activity, String fileId, DownloadCallback callback) {
        // The id is URL-encoded so characters such as & or spaces cannot break the query string.
        String url = activity.getString(R.string.website_url) + "/api/parent/get/telegram/get-file.php?file_id="
                + Uri.encode(fileId);
        new ApiClient(activity).get(url, new FileDownloader(activity, fileId, callback));
    }

    @Override
    public void onResponse(String body) {
        try {
            JSONObject answer = new JSONObject(body);
            if (!"success".equals(answer.optString("status"))) {
                // A non-success status takes the same onError path as a network failure, so it is
                // logged and the caller hears onError.
                onError(answer.optString("message", "File not available"));
                return;
            }
            // getString throws when either field is missing, which also ends in onError.
            String fileName = answer.getString("file_name");
            String fileUrl = answer.getString("url");
            // A relative address (anything not starting with "http") is prefixed with the site
            // address.
            if (!fileUrl.startsWith("http")) fileUrl = activity.getString(R.string.website_url) + fileUrl;
            TelegramFileCache.downloadFile(activity, fileId, fileName, fileUrl, this);
        } catch (JSONException e) {
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        AppUtils.logError(activity, "File " + fileId + ": " + message);
        callback.onError();
    }

    @Override
    public void onProgress(int progress) {
        callback.onProgress(progress);
    }

    @Override
    public void onDownloadComplete(File file) {
        // The cache's completion reaches the caller as onDownloaded.
        callback.onDownloaded(file);
    }

    @Override
    public void onError() {
        callback.onError();
    }

    @Override
    public void onFileMissing() {
        // A missing file is reported through the adapter, the caller is released with onError, and
        // then the parent gets a message.
        activity.adapter.reportDeletedFile(fileId);
        callback.onError();
        AppUtils.showMessage(activity, "This file is no longer available.");
    }
}
