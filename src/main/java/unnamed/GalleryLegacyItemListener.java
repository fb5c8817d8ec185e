/*
 * On each tap, checks the file cache first and hands any hit on at once. Otherwise it starts a
 * download and puts the row into its progress state. The row's progress widgets and the adapter
 * are bundled into an OrdersDialogViews, which is wrapped in MultiTypeHolder kind 6 and passed as
 * the download callback.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ixvavex.parentapp.school.activity.HomeWorkActivity;

import java.io.File;

/**
 * A tap on a homework document or audio row: a cached file is opened; otherwise the file is
 * downloaded with the row's progress bar showing, unless a download is already running.
 */
public final class GalleryLegacyItemListener implements View.OnClickListener {
    public final ParentRecyclerAdapter adapter;
    public final Attachment attachment;
    public final ImageView downloadIcon;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final TextView progressPercent;
    public final TextView fileName;

    public GalleryLegacyItemListener(ParentRecyclerAdapter adapter, Attachment attachment, ImageView downloadIcon,
            LinearLayout progressContainer, ProgressBar progressBar, TextView progressPercent, TextView fileName) {
        this.adapter = adapter;
        this.attachment = attachment;
        this.downloadIcon = downloadIcon;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.progressPercent = progressPercent;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        HomeWorkActivity activity = (HomeWorkActivity) adapter.context;
        File cached = TelegramFileCache.getCachedFile(activity, attachment.fileId, attachment.fileName);
        if (cached != null) {
            new ErrorCallback(activity, cached);
            return;
        }
        // A visible progress container is the only in-flight marker, so a second tap during a
        // download does nothing.
        if (progressContainer.getVisibility() == View.VISIBLE) return;

        // Progress is reset before it is shown, so a retried or recycled row does not start from
        // an old value.
        progressBar.setProgress(0);
        progressPercent.setText("0%");
        progressContainer.setVisibility(View.VISIBLE);
        downloadIcon.setVisibility(View.GONE);

        OrdersDialogViews views = new OrdersDialogViews();
        views.progressBar = progressBar;
        views.progressText = progressPercent;
        views.progressLayout = progressContainer;
        views.statusIcon = downloadIcon;
        views.adapter = adapter;
        FileDownloader.download(activity, attachment.fileId, new MultiTypeHolder(views, 6));
    }
}
