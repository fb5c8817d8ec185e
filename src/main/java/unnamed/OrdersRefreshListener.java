/*
 * Each SwipeRefreshLayout gets its own instance, with the objects it needs fixed at creation.
 * onRefresh casts them back by kind and calls that screen's loader. Any other kind does nothing.
 */
package unnamed;

import android.app.Dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

/**
 * A pull-to-refresh listener; kind picks the screen. kind 2: a student's fees overview is fetched
 * again. kind 3: the store's orders dialog reloads its orders (first = StoreFragment, second =
 * OrdersDialogViews, third = OrdersAdapter, fourth = the dialog).
 */
public final class OrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public OrdersRefreshListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            // Calls the same loadOrders as the dialog's retry button, so pulling down and tapping
            // retry behave alike.
            case 3:
                ((StoreFragment) first).loadOrders((OrdersDialogViews) second, (OrdersAdapter) third, (Dialog) fourth);
                return;
            case 2:
                // a student's fees overview: fetched again (first = FinancialFragment, second = the
                // student's info JSON, third = the overview URL, fourth = its saved copy)
                ((FinancialFragment) first).fetchFinancialData((String) second, (String) third, (java.io.File) fourth);
                return;
            // Unknown kinds are ignored rather than failing.
            default:
                return;
        }
    }
}
