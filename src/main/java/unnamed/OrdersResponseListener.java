/*
 * StoreFragment creates one instance per load, stamped with the ordersRequestId current at that
 * time. Each answer first checks that id and the dialog, then fills the adapter and switches
 * between the list and the empty view. Parse failures and server errors both go to
 * StoreFragment.showOrdersError.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The my-orders.php answer for the orders dialog: {"status":"success","orders":[...]}. An answer
 * to an older load (another requestId) or for a closed dialog is ignored.
 */
public final class OrdersResponseListener implements ResponseListener {
    public final StoreFragment fragment;
    public final Dialog dialog;
    public final int requestId;
    public final OrdersDialogViews views;
    public final OrdersAdapter adapter;

    public OrdersResponseListener(StoreFragment fragment, Dialog dialog, int requestId, OrdersDialogViews views,
            OrdersAdapter adapter) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.requestId = requestId;
        this.views = views;
        this.adapter = adapter;
    }

    /**
     * Both conditions must hold: the id still matches the fragment's latest load, and the dialog
     * is on screen. For example, if a newer load has set ordersRequestId to 4, the answer for load
     * 3 is dropped.
     */
    private boolean isCurrent() {
        return requestId == fragment.ordersRequestId && dialog.isShowing();
    }

    @Override
    public void onResponse(String body) {
        if (!isCurrent()) return;
        ArrayList<PaymentOrder> orders = new ArrayList<>();
        try {
            // A missing orders array or any bad entry fails the whole answer, so no partial list
            // is shown.
            JSONArray array = new JSONObject(body).getJSONArray("orders");
            for (int i = 0; i < array.length(); i++) orders.add(PaymentOrder.fromJson(array.getJSONObject(i)));
        } catch (Exception e) {
            StoreFragment.showOrdersError(views, "The server sent an unexpected answer.");
            return;
        }
        ((ProgressBar) views.loader).setVisibility(View.GONE);
        ((SwipeRefreshLayout) views.swipeRefresh).setRefreshing(false);
        adapter.setOrders(orders);
        // The empty view's texts and the retry button are set on every success, so they read the
        // same whatever was shown there before.
        boolean empty = orders.isEmpty();
        ((RecyclerView) views.recycler).setVisibility(empty ? View.GONE : View.VISIBLE);
        ((TextView) views.emptyTitle).setText("No orders yet");
        ((TextView) views.emptyHelp).setText("Orders you place in the store will appear here.");
        ((MaterialButton) views.retryButton).setVisibility(View.GONE);
        ((LinearLayout) views.emptyLayout).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        if (!isCurrent()) return;
        StoreFragment.showOrdersError(views, message);
    }
}
