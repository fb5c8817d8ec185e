/*
 * Handles a cart change in a fixed order: remove emptied lines, save, update the summary, refresh
 * the grid, then either close the sheet or redraw its charges.
 */
package unnamed;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import java.util.Iterator;

/**
 * kind 19: the cart sheet's lines changed (first = StoreFragment, second = the sheet's
 * CartSheetViews). Lines brought to zero leave the cart, which is saved; the grid, the cart bar
 * and the sheet's charges follow, and an emptied cart closes the sheet.
 */
public final class CartItemListener implements DispatchEvent {
    public final int kind;
    public final Object first;
    public final Object second;

    public CartItemListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void onCartChanged() {
        StoreFragment fragment = (StoreFragment) first;
        CartSheetViews views = (CartSheetViews) second;
        // Lines are removed through the iterator, which avoids ConcurrentModificationException;
        // quantities of zero and below both leave the cart.
        for (Iterator<CartItem> it = fragment.cart.values().iterator(); it.hasNext(); ) {
            if (it.next().cartQuantity <= 0) it.remove();
        }
        fragment.saveCart();
        fragment.updateCartSummary();
        // The grid is refreshed only while the fragment's binding exists.
        if (fragment.binding != null) fragment.productAdapter.refresh();
        // Returning here skips bindChargeBreakdown when the cart is empty.
        if (fragment.cart.isEmpty()) {
            if (fragment.cartBottomSheet != null) fragment.cartBottomSheet.dismiss();
            return;
        }
        fragment.bindChargeBreakdown(views);
    }
}
