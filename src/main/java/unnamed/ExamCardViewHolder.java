/*
 * A plain holder for one exam card's views. The constructor only passes the item view up, so the
 * three public fields stay null until the code that binds the card assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one exam card (item_exam_routine_card): name, start date and the subject rows' container.
 */
public final class ExamCardViewHolder extends RecyclerView.ViewHolder {
    public TextView examNameText;
    public TextView examDateText;
    public LinearLayout subjectsContainer;

    public ExamCardViewHolder(View itemView) {
        super(itemView);
    }
}
