/*
 * Redraws the cart sheet's charge breakdown whenever a different payment radio button is checked,
 * by calling the store fragment with the sheet's views.
 */
package unnamed;

import android.widget.RadioGroup;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

/**
 * The cart sheet's payment choice: online payment adds the gateway charge and its GST.
 */
public final class PaymentMethodListener implements RadioGroup.OnCheckedChangeListener {
    public final StoreFragment fragment;
    public final CartSheetViews views;

    public PaymentMethodListener(StoreFragment fragment, CartSheetViews views) {
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is not read here; the same call runs whichever button was picked.
        fragment.bindChargeBreakdown(views);
    }
}
