/*
 * Click handler for an attachment row. If the file is already cached, it hands the cached file and
 * the activity to an ErrorCallback and stops. Otherwise, for files over 12 MB whose progress bar
 * is not yet visible, it switches the row to a progress display and starts FileDownloader. That
 * download gets a CtrHmacKeyBuilder callback that holds the same row views. Every other case only
 * shows a toast.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ixvavex.parentapp.school.activity.HomeWorkActivity;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener {
    public final ParentRecyclerAdapter adapter;
    public final Attachment item;

    public final ProgressBar progressBar;
    public final ImageView icon;
    public final TextView statusText;
    public final TextView percentText;
    public final double sizeMb;
    public DownloadClickListener(ParentRecyclerAdapter adapter, Attachment item, double sizeMb, ProgressBar progressBar, ImageView icon, TextView statusText, TextView percentText) {
        this.adapter = adapter;
        this.item = item;
        this.sizeMb = sizeMb;
        this.progressBar = progressBar;
        this.icon = icon;
        this.statusText = statusText;
        this.percentText = percentText;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's context must be a HomeWorkActivity, or this cast throws
        // ClassCastException.
        HomeWorkActivity context = (HomeWorkActivity) adapter.context;
        String fileId = item.fileId;
        File cached = TelegramFileCache.getCachedFile(context, fileId, item.fileName);
        if (cached != null) {
            // Only constructing the callback is needed here; the return skips any download.
            new ErrorCallback(context, cached);
            return;
        }

        // Start the download only for large files that are not already downloading
        if (sizeMb > 12.0 && progressBar.getVisibility() != View.VISIBLE) {
            // Hides the icon and status and shows progress at "0%". The now-visible progress bar
            // is also what the check above treats as a download in progress, so a second click
            // does not start another download.
            icon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.VISIBLE);
            percentText.setText("0%");

            progressBar.setIndeterminateTintList(
                    ColorStateList.valueOf(android.graphics.Color.WHITE)
            );

            FileDownloader.download(
                    context,
                    fileId,
                    new CtrHmacKeyBuilder(adapter, item, progressBar, percentText, statusText, icon)
            );
            return;
        }

        // Reached for files of 12 MB or less, or when progress is already showing. For example, a
        // 5.0 MB file only gets this toast.
        Toast.makeText(context, "Downloading in background...", Toast.LENGTH_SHORT).show();
    }
}
