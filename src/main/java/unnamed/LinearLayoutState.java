/*
 * Holds the cursor for one linear RecyclerView layout pass: the next adapter position and the step
 * direction. Without a scrap list, getNextView takes the view from the Recycler and moves
 * currentPosition on by direction. With a scrap list, it returns the scrapped view at
 * currentPosition and then moves currentPosition to the nearest scrap position still ahead.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LinearLayoutState {
    public boolean isPreLayout;
    public int startOffset;
    public int endOffset;
    public int currentPosition;
    public int direction;
    public int layoutDirection;
    public int scrollOffset;
    public int extraSpace;
    public int itemCount;
    public int firstPosition;
    public List scrapViews;
    public boolean unbounded;

    public final void assignNearestPosition(View view) {
        View view2 = null;
        int i = Integer.MAX_VALUE;
        List list = this.scrapViews;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            View view3 = ((Positioned) list.get(i2)).itemView;
            LayoutParams layoutParams = (LayoutParams) view3.getLayoutParams();
            // Skips the view just handed out and any holder that is removed.
            if (view3 != view && !layoutParams.holder.isRemoved()) {
                // Distance is measured along direction, so only positions ahead count. Example:
                // currentPosition 5, direction 1, scrap positions 4, 7 and 9 give -4, 2 and 4, and
                // 7 is chosen; a distance of 0 ends the search at once.
                int position = (layoutParams.holder.getPosition() - this.currentPosition) * this.direction;
                if (position >= 0 && position < i) {
                    view2 = view3;
                    if (position == 0) {
                        break;
                    }
                    i = position;
                }
            }
        }
        if (view2 == null) {
            // With no candidate ahead, -1 marks that the scrap list has nothing left in this
            // direction.
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((LayoutParams) view2.getLayoutParams()).holder.getPosition();
        }
    }

    public final View getNextView(RecyclerView.Recycler recycler) {
        List list = this.scrapViews;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                View view = ((Positioned) list.get(i)).itemView;
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                if (!layoutParams.holder.isRemoved() && this.currentPosition == layoutParams.holder.getPosition()) {
                    assignNearestPosition(view);
                    return view;
                }
            }
            // With a scrap list, a miss returns null and never falls back to the Recycler.
            return null;
        }
        View viewAt = recycler.getViewForPosition(this.currentPosition);
        this.currentPosition += this.direction;
        return viewAt;
    }
}
