/*
 * Shows either admit cards or results in one shared row layout. kind, fixed at construction,
 * decides both which holder is created and how each item is cast and bound, so every element of
 * items must match it. Each row's download button gets a fresh ClickDispatcher carrying the
 * adapter, the holder and the item.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;

import java.util.List;

/**
 * The rows of a list of downloadable documents: admit cards (kind 0) or marksheets (kind 1). A
 * row's download button goes to ClickDispatcher kind 0 or 2.
 */
public class DocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List items;
    public final int kind;

    public DocumentListAdapter(Activity activity, List items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
        // The holder type follows kind alone, not viewType; any kind other than 0 is treated as
        // results.
        return kind == 0 ? new AdmitCardHolder(view) : new ResultHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (kind == 0) {
            AdmitCardHolder holder = (AdmitCardHolder) viewHolder;
            // The raw list is cast element by element, so an item of the wrong class throws
            // ClassCastException at bind time.
            AdmitCard admitCard = (AdmitCard) items.get(position);
            holder.title.setText(admitCard.examName);
            holder.subtitle.setText(admitCard.studentNames);
            holder.date.setText(AppUtils.formatDate(admitCard.examDate));
            // A new listener is made on every bind, so a recycled row never keeps the previous
            // item.
            holder.downloadButton.setOnClickListener(new ClickDispatcher(this, holder, admitCard, 0));
        } else {
            ResultHolder holder = (ResultHolder) viewHolder;
            ResultEntry resultEntry = (ResultEntry) items.get(position);
            holder.title.setText(resultEntry.examName);
            // An empty class name shows only the student, such as "A"; otherwise both are joined,
            // such as "A • 5B".
            holder.subtitle.setText(resultEntry.className.isEmpty() ? resultEntry.studentName
                    : resultEntry.studentName + " • " + resultEntry.className);
            holder.date.setText(AppUtils.formatDate(resultEntry.publishedAt));
            holder.downloadButton.setOnClickListener(new ClickDispatcher(this, holder, resultEntry, 2));
        }
    }
}
