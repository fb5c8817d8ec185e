/*
 * Click listener bound to one adapter item, whose action depends on kind. The adapter's context is
 * cast to an Activity, so it must be one. Kind 1 casts the item to AttendanceRecord and shows its
 * details in an alert titled with the record's formatted date. Every other kind casts the item to
 * Attachment and opens the cached photo, or only tells the user it is still downloading.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Taps on items of a ParentRecyclerAdapter. Kind 1: a present day of the attendance grid shows its
 * record. Kind 5: a homework photo opens full screen once it is downloaded.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ParentRecyclerAdapter adapter;
    public final Object item;

    public ItemClickListener(int kind, ParentRecyclerAdapter adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) adapter.context;
        switch (kind) {
            case 1: {
                AttendanceRecord record = (AttendanceRecord) item;
                StringBuilder text = new StringBuilder();
                text.append("Status: ").append(record.status);
                text.append("\nTime: ").append(ParentRecyclerAdapter.formatTime(record.time));
                // The other-entry and submitter lines are added only when present and non-empty,
                // so a plain record shows just status and time.
                if (record.linkedTime != null && !record.linkedTime.isEmpty()) {
                    text.append("\nOther entry at: ").append(ParentRecyclerAdapter.formatTime(record.linkedTime));
                }
                if (record.submittedBy != null && !record.submittedBy.isEmpty()) {
                    text.append("\nSubmitted by: ").append(record.submittedBy);
                }
                AppUtils.showAlert(activity, AppUtils.formatDisplayDate(record.date), text.toString());
                return;
            }
            default: {
                Attachment attachment = (Attachment) item;
                // A null result means the file is not in TelegramFileCache yet; nothing is started
                // here to fetch it.
                File cached = TelegramFileCache.getCachedFile(activity, attachment.fileId, attachment.fileName);
                if (cached != null) {
                    // The cached file is passed as a file URI string to a kind 0
                    // PhotoClickListener, reusing its full-screen opening for this tap.
                    new PhotoClickListener(0, activity, Uri.fromFile(cached).toString()).onClick(v);
                } else {
                    Toast.makeText(activity, "Downloading in background...", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
