/*
 * Routes the screen's button clicks by kind. For the pay button, the activity's current state
 * (settled flag and held quote) decides on every tap whether it closes the screen, asks for a
 * quote, or creates the payment.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.FeePaymentActivity;

/**
 * The fee payment screen's buttons: back (kind 0), pay (kind 1) and check the payment's status
 * (kind 2).
 */
public final class FeeClickHandler implements View.OnClickListener {
    public final FeePaymentActivity activity;
    public final int kind;

    public FeeClickHandler(FeePaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // A settled payment turns the pay button into "Done"; a failed quote into "Try again".
                if (activity.isSettled) {
                    activity.finish();
                } else if (activity.feeQuote == null) {
                    // With no quote held, the tap asks for one again rather than trying to pay.
                    activity.requestQuote();
                } else {
                    ((TextView) activity.binding.statusMessage).setText(R.string.fee_payment_loading);
                    // The status text shows loading before the request starts. If building or
                    // posting the request throws, an invalid-payment error is shown instead.
                    try {
                        activity.postFeeRequest(activity.buildRequest("create"), new FeePaymentResultHandler(activity, 1));
                    } catch (Exception error) {
                        activity.showError(activity.getString(R.string.fee_payment_invalid));
                    }
                }
                return;
            default:
                // Every kind other than 0 or 1 lands here and starts the status check, with both
                // of verifyPayment's arguments null.
                activity.verifyPayment(null, null);
        }
    }
}
