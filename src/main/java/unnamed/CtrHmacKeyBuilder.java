/*
 * Updates one homework video cell as its download reports in, using the adapter, attachment and
 * cell views handed to the six-argument constructor. Progress rewrites only the percent badge.
 * Completion hides the progress bar, badge and size and shows an untinted play icon. A failure
 * brings back the size label and a white-tinted download icon, then shows a toast. The callbacks
 * change views directly, so they depend on DownloadCallback's promise that they arrive on the main
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ixvavex.parentapp.labbaikenglishschool.R;

import java.io.File;
import java.util.Map;

/**
 * The download of a homework video (DownloadCallback role): the cell's percent badge follows the
 * progress; when done the cell shows the play icon, after a failure the download icon and size
 * again.
 */
public final class CtrHmacKeyBuilder implements DownloadCallback {
    public ParentRecyclerAdapter adapter;
    public Attachment attachment;
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView sizeText;
    public ImageView icon;
    // library role: a transport event builder (EventStoreTask)
    public Map<String, String> metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public Object payload;
    public Integer code;
    // library role: Tink's AES-CTR-HMAC parameters builder (AeadKeyTemplates)
    public Object hashFunction;
    public Object ecCurve;

    public CtrHmacKeyBuilder() {
    }

    public <T> T build() {
        return null;
    }

    public void setAesKeySize(int size) {
    }

    public void setHmacKeySize(int size) {
    }

    public void setTagSize(int size) {
    }

    public void setIvSize(int size) {
    }

    /**
     * The cell's views are held directly, so every later callback changes these exact views,
     * whatever the cell shows by then.
     */
    public CtrHmacKeyBuilder(ParentRecyclerAdapter adapter, Attachment attachment, ProgressBar progressBar,
            TextView percentText, TextView sizeText, ImageView icon) {
        this.adapter = adapter;
        this.attachment = attachment;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.sizeText = sizeText;
        this.icon = icon;
    }

    @Override
    public void onProgress(int progress) {
        // Only the badge text changes and the progress bar is not advanced; for example, 42
        // becomes "42%".
        percentText.setText(progress + "%");
    }

    @Override
    public void onDownloadComplete(File file) {
        progressBar.setVisibility(View.GONE);
        percentText.setVisibility(View.GONE);
        sizeText.setVisibility(View.GONE);
        // The tint is cleared before the play icon is set so the icon keeps its own colours;
        // onError sets a white tint again.
        icon.setImageTintList(null);
        icon.setImageResource(R.drawable.ic_play_circle);
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        progressBar.setVisibility(View.GONE);
        percentText.setVisibility(View.GONE);
        sizeText.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.file_download);
        icon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        icon.setVisibility(View.VISIBLE);
        // adapter.context is cast to Activity, so the adapter must hold an activity context or
        // this line throws ClassCastException.
        Toast.makeText((Activity) adapter.context, "Download failed", Toast.LENGTH_SHORT).show();
    }
}
