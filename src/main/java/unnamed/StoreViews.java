/*
 * Groups the store page's views into one object that StoreFragment keeps as its binding. The
 * constructor only stores the references it is given, so every argument must come from the same
 * inflated layout. StoreProductsCallback compares this object by identity with the fragment's
 * current binding to tell a stale load from a current one. A new StoreViews is therefore needed
 * whenever the layout is inflated again.
 */
package unnamed;

import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

/**
 * The views of the store page (layout fragment_store), named after their ids.
 */
public final class StoreViews {
    public final CoordinatorLayout root;
    /**
     * Hidden by StoreProductsCallback once a current load succeeds.
     */
    public final MaterialButton btnStoreRetry;
    public final TextView btnViewCartBar;
    public final MaterialButton btnViewOrders;
    public final MaterialCardView cardFloatingCart;
    /**
     * Filled by populateCategoryChips from the answer's categories array after each successful
     * load.
     */
    public final ChipGroup chipGroupCategories;
    public final ChipGroup chipGroupChildren;
    public final EditText etStoreSearch;
    public final LinearLayout layoutNoProducts;
    public final LinearLayout layoutStoreSearch;
    public final RecyclerView rvProducts;
    public final HorizontalScrollView scrollCategoryChips;
    public final LinearLayout scrollChildSelector;
    /**
     * Hidden by StoreProductsCallback whether a current load succeeds or fails; stale answers
     * leave it as it is.
     */
    public final ProgressBar storeProgressBar;
    public final SwipeRefreshLayout storeSwipeRefresh;
    public final TextView txtCartBarItemsCount;
    public final TextView txtCartBarTotal;
    public final TextView txtSelectedChildHint;
    public final TextView txtStoreEmptyHint;
    public final TextView txtStoreEmptyTitle;

    /**
     * Nothing is looked up or checked for null here. Several parameters share a type (TextView,
     * LinearLayout, ChipGroup, MaterialButton), so swapped arguments would still compile and wire
     * the wrong view; the caller must keep this exact order.
     */
    public StoreViews(CoordinatorLayout root, MaterialButton btnStoreRetry, TextView btnViewCartBar,
            MaterialButton btnViewOrders, MaterialCardView cardFloatingCart, ChipGroup chipGroupCategories,
            ChipGroup chipGroupChildren, EditText etStoreSearch, LinearLayout layoutNoProducts,
            LinearLayout layoutStoreSearch, RecyclerView rvProducts, HorizontalScrollView scrollCategoryChips,
            LinearLayout scrollChildSelector, ProgressBar storeProgressBar, SwipeRefreshLayout storeSwipeRefresh,
            TextView txtCartBarItemsCount, TextView txtCartBarTotal, TextView txtSelectedChildHint,
            TextView txtStoreEmptyHint, TextView txtStoreEmptyTitle) {
        this.root = root;
        this.btnStoreRetry = btnStoreRetry;
        this.btnViewCartBar = btnViewCartBar;
        this.btnViewOrders = btnViewOrders;
        this.cardFloatingCart = cardFloatingCart;
        this.chipGroupCategories = chipGroupCategories;
        this.chipGroupChildren = chipGroupChildren;
        this.etStoreSearch = etStoreSearch;
        this.layoutNoProducts = layoutNoProducts;
        this.layoutStoreSearch = layoutStoreSearch;
        this.rvProducts = rvProducts;
        this.scrollCategoryChips = scrollCategoryChips;
        this.scrollChildSelector = scrollChildSelector;
        this.storeProgressBar = storeProgressBar;
        this.storeSwipeRefresh = storeSwipeRefresh;
        this.txtCartBarItemsCount = txtCartBarItemsCount;
        this.txtCartBarTotal = txtCartBarTotal;
        this.txtSelectedChildHint = txtSelectedChildHint;
        this.txtStoreEmptyHint = txtStoreEmptyHint;
        this.txtStoreEmptyTitle = txtStoreEmptyTitle;
    }
}
