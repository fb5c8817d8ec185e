/*
 * A DownloadCallback whose fields the caller sets before the download starts. Only completion
 * acts, loading the file into the target view with Glide.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows a homework media cell's thumbnail (fileId, cached as fileName) in target once it is
 * downloaded; a failed download leaves the cell's plain background.
 */
public final class ThumbnailLoader implements DownloadCallback {
    public ParentRecyclerAdapter adapter;
    public String fileId;
    public String fileName;
    public ImageView target;
    public Attachment attachment;

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onDownloadComplete(File file) {
        // adapter.context must be an Activity. A destroyed activity is skipped because Glide.with
        // rejects one.
        Activity activity = (Activity) adapter.context;
        if (activity.isDestroyed()) return;
        Glide.with(activity).load(file).into(target);
    }

    @Override
    public void onError() {
    }
}
