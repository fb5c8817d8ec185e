/*
 * One listener class serves several store buttons; the kind fixed at construction picks which
 * StoreFragment action a click runs.
 */
package unnamed;

import android.view.View;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

/**
 * The store page's buttons: 0 retry loading, 1 and 2 open the cart sheet (floating cart, its
 * "view cart" text), 3 My Orders, 4 close the cart sheet.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final StoreFragment fragment;
    public final int kind;

    public StoreClickListener(StoreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.loadProducts();
                return;
            case 1:
            case 2:
                fragment.showCartSheet();
                return;
            case 3:
                fragment.showOrdersDialog();
                return;
            // Any kind other than 0 to 3 lands here. The sheet is closed only when it exists and
            // no order is being placed, so it stays open while an order is in flight.
            default:
                if (fragment.cartBottomSheet != null && !fragment.isPlacingOrder) fragment.cartBottomSheet.dismiss();
        }
    }
}
