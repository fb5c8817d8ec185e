/*
 * Takes holder.payload as the HomeWorkActivity. It turns each JSON post into a HomeworkMessage
 * with its attachments on whatever thread calls run. Then it posts a single UI step that merges
 * the rows into activity.homeWorks and refreshes the adapter and the empty-state views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.school.activity.HomeWorkActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the posts of one homework page off the main thread, then shows them: page 1 replaces the
 * list, later pages are added to its end.
 */
public final class HomeWorkRowsTask implements Runnable {
    public final MultiStateHolder holder;
    public final JSONArray data;
    public final int page;

    public HomeWorkRowsTask(MultiStateHolder holder, JSONArray data, int page) {
        this.holder = holder;
        this.data = data;
        this.page = page;
    }

    @Override
    public void run() {
        HomeWorkActivity activity = (HomeWorkActivity) holder.payload;
        ArrayList<HomeworkMessage> rows = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.optJSONObject(i);
            // Non-object elements are skipped instead of failing the whole page.
            if (obj == null) continue;
            HomeworkMessage row = new HomeworkMessage();
            row.message = AppUtils.valueOrDefault(obj.optString("message", ""), "");
            // A created_at value shorter than 16 characters is shown raw. A longer one becomes the
            // formatted date plus a time formatted from index 11 onward.
            String createdAt = obj.optString("created_at", "");
            // "2026-06-05 14:30:00" is shown as "05 Jun 2026, 2:30 PM"
            row.time = createdAt.length() >= 16
                    ? AppUtils.formatDate(createdAt) + ", " + ParentRecyclerAdapter.formatTime(createdAt.substring(11))
                    : createdAt;
            JSONArray files = obj.optJSONArray("attachments");
            for (int j = 0; files != null && j < files.length(); j++) {
                JSONObject f = files.optJSONObject(j);
                if (f == null) continue;
                Attachment attachment = new Attachment();
                // A missing type defaults to "document", and the numeric fields default to 0 when
                // absent.
                attachment.type = f.optString("type", "document");
                attachment.fileId = f.optString("file_id", "");
                attachment.fileName = AppUtils.valueOrDefault(f.optString("file_name", ""), "");
                attachment.thumbFileId = AppUtils.valueOrDefault(f.optString("thumb_file_id", ""), "");
                attachment.size = f.optLong("file_size", 0);
                attachment.width = f.optInt("width", 0);
                attachment.height = f.optInt("height", 0);
                row.attachments.add(attachment);
            }
            rows.add(row);
        }
        activity.runOnUiThread(() -> {
            // If the adapter is gone by the time the UI step runs, the rows are dropped.
            if (activity.adapter == null) return;
            // Page 1 clears the list first, so a refresh replaces it; other pages append. The rows
            // are built beforehand, so the shared list is only changed on the UI thread.
            if (page == 1) activity.homeWorks.clear();
            activity.homeWorks.addAll(rows);
            activity.adapter.notifyDataSetChanged();
            ((ImageView) activity.binding.ivNoData).setVisibility(
                    activity.homeWorks.isEmpty() ? View.VISIBLE : View.GONE);
            ((RecyclerView) activity.binding.recyclerView).setVisibility(
                    activity.homeWorks.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }
}
