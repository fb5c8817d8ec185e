/*
 * The listener runs on every scroll event, and any one of its checks stops the load; only the
 * final position check actually requests a page.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.school.activity.HomeWorkActivity;

/**
 * Loads the homework screen's next page (kind 1) when the list is scrolled down to its last rows,
 * unless the server said there is no more or a page is still loading (its footer spinner shows).
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final HomeWorkActivity activity;
    public final int kind;

    public PaginationScrollListener(HomeWorkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and purely sideways scrolls (dy not positive) never load.
        if (dy <= 0 || !activity.canLoadMore) return;
        // The footer spinner shows while a load is running, so repeated scroll events do not
        // request the same page twice.
        if (((ProgressBar) activity.binding.paginationProgressBar).getVisibility() == View.VISIBLE) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // The load starts two rows from the end: with 20 items, showing position 18 or 19 loads
        // page currentPage + 1.
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2) {
            activity.loadPage(activity.currentPage + 1);
        }
    }
}
