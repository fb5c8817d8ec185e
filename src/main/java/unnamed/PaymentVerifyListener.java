/*
 * Each instance keeps the exact pending-payment JSON it was sent with, and whether that record
 * carried a signature. Nothing is removed from the fragment's preferences until the record stored
 * now has been compared with that copy.
 */
package unnamed;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import org.json.JSONObject;

/**
 * The answer to verifying (verify-order-payment.php, with a signature) or checking
 * (order-payment.php, action "check") the stored pending payment:
 * {"status":"success","order_number":..,"payment_status":"paid"|"pending"|"failed","message":..}.
 * A definite answer ends the pending record, unless a newer record (e.g. one that now carries the
 * signature) replaced it meanwhile; then that one is sent next. An error keeps the record for the
 * next try.
 */
public final class PaymentVerifyListener implements ResponseListener {
    public final StoreFragment fragment;
    public final String pendingJson;
    public final boolean hasSignature;

    public PaymentVerifyListener(StoreFragment fragment, String pendingJson, boolean hasSignature) {
        this.fragment = fragment;
        this.pendingJson = pendingJson;
        this.hasSignature = hasSignature;
    }

    @Override
    public void onResponse(String body) {
        // Cleared first on every path, even an unreadable body, so that a later verification can
        // start.
        fragment.paymentVerifying = false;
        JSONObject answer;
        try {
            answer = new JSONObject(body);
        } catch (Exception e) {
            // A body that isn't JSON leaves the pending record in place and shows nothing, so the
            // next try sends it again.
            return;
        }
        String current = fragment.prefs.getString("pending_payment", "");
        // Whole strings are compared, so any change to the saved record while this request was out
        // makes this answer stale, and verification restarts with the new record.
        if (!pendingJson.equals(current)) {
            fragment.verifyPendingPayment();
            return;
        }
        fragment.prefs.edit().remove("pending_payment").commit();
        if ("paid".equals(answer.optString("payment_status"))) {
            fragment.showToast(answer.optString("message", "Payment received for order " + answer.optString("order_number") + "."));
        }
    }

    @Override
    public void onError(String message) {
        fragment.paymentVerifying = false;
        // Without a signature the failure stays silent, and the record remains for a later check.
        if (hasSignature) fragment.showToast("Payment could not be confirmed yet: " + message + " Check it in My Orders.");
    }
}
