/*
 * Applies a JSON response from a fee request to a FeePaymentActivity, and the int type chosen at
 * construction decides how. Type 0 passes the response straight to handlePaymentStatus. Type 1
 * does the same unless payment_status is pending, in which case it opens a Razorpay checkout for
 * the returned order. Any other type fills the fee breakdown views, then either asks the user to
 * review the total or verifies an order that already exists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.FeePaymentActivity;

import com.google.android.material.button.MaterialButton;
import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeePaymentResultHandler {
    public final FeePaymentActivity activity;


    public FeePaymentResultHandler(FeePaymentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * getString and getLong throw JSONException on missing keys, and that exception leaves this
     * method; optString falls back to an empty string instead.
     */
    public final void handleResponse(JSONObject response) throws JSONException {

        switch (type) {
            case 0:
                activity.handlePaymentStatus(response);
                return;
            case 1:
                // A missing payment_status reads as empty, not pending, so such a response goes to
                // handlePaymentStatus.
                if (!"pending".equals(response.optString("payment_status")))
                    activity.handlePaymentStatus(response);
                else {
                    // Saved on the activity before checkout opens; the same id is also sent as
                    // order_id.
                    activity.razorpayOrderId = response.getString("razorpay_order_id");
                    ((MaterialButton)(activity.binding.checkButton)).setVisibility(View.VISIBLE);

                    JSONObject checkoutObj = new JSONObject();
                    checkoutObj.put("name",response.getString("school_name"));
                    checkoutObj.put("description", response.getString("description"));
                    checkoutObj.put("currency", "INR");
                    // Amounts stay in paise as a long, so 150000 means 1500 rupees.
                    checkoutObj.put("amount", response.getLong("total_paise"));
                    checkoutObj.put("order_id",activity.razorpayOrderId);

                    JSONObject prefill = new JSONObject();
                    prefill.put("name", response.optString("student_name"));
                    SharedPreferences sp = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
                    prefill.put("contact",sp.getString("phone_number", ""));
                    checkoutObj.put("prefill",prefill);

                    Checkout co = new Checkout();
                    co.setKeyID(response.getString("razorpay_key_id"));
                    // The flag and the disabled button are set before open, so the check button
                    // can't start a second checkout; the catch undoes both if open throws.
                    activity.paymentInProgress = true;
                    ((MaterialButton)(activity.binding.checkButton)).setEnabled(false);

                    try {
                        co.open(activity, checkoutObj);
                    } catch (Exception e) {
                        activity.paymentInProgress = false;
                        ((MaterialButton)(activity.binding.checkButton)).setEnabled(true);
                        activity.showError(activity.getString(R.string.fee_payment_open_error));
                    }
                }
                return;
            default:
                activity.feeQuote = response;
                ((TextView)(activity.binding.studentName)).setText(response.optString("student_name"));
                ((TextView)(activity.binding.description)).setText(response.optString("description"));
                ((TextView)(activity.binding.feeAmount)).setText(activity.getString(R.string.fee_payment_amount, FeePaymentActivity.formatRupees(response.getLong("fee_paise"))));
                ((TextView)(activity.binding.gatewayCharge)).setText(activity.getString(R.string.fee_gateway_charge,
                        response.getString("gateway_percentage"), FeePaymentActivity.formatRupees(response.getLong("gateway_charge_paise"))));
                ((TextView)(activity.binding.gstCharge)).setText(activity.getString(R.string.fee_gst_charge, response.getString("gst_percentage"), FeePaymentActivity.formatRupees(response.getLong("gst_paise"))));
                ((TextView)(activity.binding.totalAmount)).setText(activity.getString(R.string.fee_payment_total, FeePaymentActivity.formatRupees(response.getLong("total_paise"))));
                // optString returns an empty string when the key is absent, which selects the
                // review path; a present id shows the check button and verifies right away with
                // null arguments.
                activity.razorpayOrderId = response.optString("razorpay_order_id");
                if (activity.razorpayOrderId.isEmpty()) {
                    ((TextView)(activity.binding.statusMessage)).setText(R.string.fee_payment_review_total);
                    activity.updatePayButton();
                } else {
                    ((MaterialButton)(activity.binding.checkButton)).setVisibility(View.VISIBLE);
                    activity.verifyPayment(null, null);
                }
        }
    }

    /**
     * Holds 0, 1 or any other value, matched by handleResponse; assigned once in the constructor.
     */
    public final int type;
}
