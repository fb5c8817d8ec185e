/*
 * Passes the context and the payment-action listener straight to StoreOrdersAdapter and adds
 * nothing of its own.
 */
package unnamed;

import android.content.Context;

import ixvavex.parentapp.school.adapters.main_activity.StoreOrdersAdapter;

/**
 * The orders dialog's adapter, as the store fragment names it: StoreOrdersAdapter.
 */
public final class OrdersAdapter extends StoreOrdersAdapter {
    public OrdersAdapter(Context context, StoreOrdersAdapter.PaymentActionListener listener) {
        super(context, listener);
    }
}
