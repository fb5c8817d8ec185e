/*
 * Holds a day cell; dayText is left null here and must be assigned before the holder is bound.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one cell of the attendance grid (item_calendar_day).
 */
public final class CalendarDayViewHolder extends RecyclerView.ViewHolder {
    public TextView dayText;

    public CalendarDayViewHolder(View itemView) {
        super(itemView);
    }
}
