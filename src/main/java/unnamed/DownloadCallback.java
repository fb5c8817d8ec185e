/*
 * Callback for one download. Implementers need only the three abstract methods, because the two
 * defaults route a completed file and a missing file to them.
 */
package unnamed;

import java.io.File;

/**
 * Hears how one file download goes, on the main thread: progress in percent, then the saved file or
 * a failure, which may be that the file is gone.
 */
public interface DownloadCallback {
    void onProgress(int progress);

    void onDownloadComplete(File file);

    void onError();

    /**
     * Delegates to onDownloadComplete, so an implementer may override either method.
     */
    default void onDownloaded(File file) {
        onDownloadComplete(file);
    }

    /**
     * The server no longer has the file.
     */
    default void onFileMissing() {
        onError();
    }
}
