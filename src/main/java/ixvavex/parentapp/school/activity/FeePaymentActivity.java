/*
 * Takes a parent through paying one fee with Razorpay Checkout, using a single fee-payment
 * endpoint. onCreate binds eleven views, wires the toolbar, pay and check buttons, preloads
 * Checkout and asks the server for a quote. Every server call goes through postFeeRequest. It
 * posts a JSON body from buildRequest whose action is quote, verify or check, and requestInFlight
 * lets only one post run at a time. Checkout reports back through onPaymentSuccess or
 * onPaymentError, and both pass to verifyPayment, which needs a non-empty razorpayOrderId.
 * handlePaymentStatus and showError turn a server status or a failure into the status text and the
 * button states.
 */
package ixvavex.parentapp.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.File;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.Builder;
import unnamed.EdgeToEdge;
import unnamed.ErrorLogger;
import unnamed.FeeClickHandler;
import unnamed.FeePaymentResultHandler;
import unnamed.MultiTypeHolder2;
import unnamed.Preconditions;
import unnamed.ResponseHandler;
import unnamed.ViewCompat;
import unnamed.ViewFinder;

public class FeePaymentActivity extends BaseActivity implements PaymentResultWithDataListener {
    public Builder binding;
    /**
     * updatePayButton reads total_paise from it, and showError clears it when no order exists yet.
     */
    public JSONObject feeQuote;
    /**
     * Empty means no order: verifyPayment then does nothing, and showError takes the retry path
     * instead of the check path.
     */
    public String razorpayOrderId = "";
    /**
     * Set in postFeeRequest; while it is true, any further post is dropped without feedback.
     */
    public boolean requestInFlight;
    /**
     * While true, verifyPayment returns at once; both Checkout callbacks clear it first so that
     * their verification can go out.
     */
    public boolean paymentInProgress;
    /**
     * Recomputed from each status reply passed to handlePaymentStatus.
     */
    public boolean isSettled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and attached only by setContentView once every view has been
        // found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_fee_payment, null, false);

        // Bind views; missingId holds the view looked up last, for the error below
        int missingId = R.id.checkButton;
        MaterialButton checkButton = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.checkButton);
        if (checkButton != null) {
            missingId = R.id.description;
            TextView description = (TextView) ViewFinder.findChildViewById(rootView, R.id.description);
            if (description != null) {
                missingId = R.id.feeAmount;
                TextView feeAmount = (TextView) ViewFinder.findChildViewById(rootView, R.id.feeAmount);
                if (feeAmount != null) {
                    missingId = R.id.gatewayCharge;
                    TextView gatewayCharge = (TextView) ViewFinder.findChildViewById(rootView, R.id.gatewayCharge);
                    if (gatewayCharge != null) {
                        missingId = R.id.gstCharge;
                        TextView gstCharge = (TextView) ViewFinder.findChildViewById(rootView, R.id.gstCharge);
                        if (gstCharge != null) {
                            missingId = R.id.payButton;
                            MaterialButton payButton = (MaterialButton) ViewFinder.findChildViewById(rootView,
                                    R.id.payButton);
                            if (payButton != null) {
                                missingId = R.id.progress;
                                ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(rootView,
                                        R.id.progress);
                                if (progress != null) {
                                    missingId = R.id.statusMessage;
                                    TextView statusMessage = (TextView) ViewFinder.findChildViewById(rootView,
                                            R.id.statusMessage);
                                    if (statusMessage != null) {
                                        missingId = R.id.studentName;
                                        TextView studentName = (TextView) ViewFinder.findChildViewById(rootView,
                                                R.id.studentName);
                                        if (studentName != null) {
                                            missingId = R.id.toolbar;
                                            View toolbarView = ViewFinder.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbarView != null) {
                                                MultiTypeHolder2 toolbar = MultiTypeHolder2.bindToolbar(toolbarView);
                                                missingId = R.id.totalAmount;
                                                TextView totalAmount = (TextView) ViewFinder.findChildViewById(rootView,
                                                        R.id.totalAmount);
                                                if (totalAmount != null) {
                                                    binding = new Builder((LinearLayout) rootView, checkButton,
                                                            description, feeAmount, gatewayCharge, gstCharge,
                                                            payButton, progress, statusMessage, studentName,
                                                            toolbar, totalAmount);
                                                    // Edge-to-edge is turned on only after all eleven
                                                    // lookups succeed, just before the content view is
                                                    // set.
                                                    EdgeToEdge.enable(this);
                                                    setContentView((LinearLayout) binding.root);

                                                    ViewCompat.setOnApplyWindowInsetsListener(
                                                            (LinearLayout) binding.root, new ErrorLogger(0));

                                                    setupToolbar();
                                                    ((MaterialButton) binding.payButton)
                                                            .setOnClickListener(new FeeClickHandler(this, 1));
                                                    ((MaterialButton) binding.checkButton)
                                                            .setOnClickListener(new FeeClickHandler(this, 2));

                                                    // Checkout is preloaded before the quote request,
                                                    // which is the first server call made by the screen.
                                                    Checkout.preload(getApplicationContext());
                                                    requestQuote();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first view that could
        // not be found.
        Preconditions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Sets the title, hides the toolbar's imageView button and gives the secondary button
     * FeeClickHandler index 0.
     */
    private void setupToolbar() {
        ((TextView) ((MultiTypeHolder2) binding.toolbar).titleView).setText(R.string.fee_payment_title);
        ((ImageButton) ((MultiTypeHolder2) binding.toolbar).imageView).setVisibility(View.GONE);
        ((ImageButton) ((MultiTypeHolder2) binding.toolbar).secondaryView)
                .setOnClickListener(new FeeClickHandler(this, 0));
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // The flag is cleared before verifyPayment is called, because verifyPayment returns early
        // while it is set.
        paymentInProgress = false;
        ((MaterialButton) binding.checkButton).setEnabled(true);
        // With no paymentData the signature is null, so verifyPayment sends "check" instead of
        // "verify".
        verifyPayment(paymentId, paymentData == null ? null : paymentData.getSignature());
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        paymentInProgress = false;
        ((MaterialButton) binding.checkButton).setEnabled(true);
        // Both ids are null, so after a failed or cancelled Checkout the server is still asked to
        // check the order's state.
        verifyPayment(null, null);
    }

    /**
     * The loading text is set first; if the post is dropped because another request is running,
     * that text stays as it is.
     */
    public final void requestQuote() {
        ((TextView) binding.statusMessage).setText(R.string.fee_payment_loading);
        try {
            postFeeRequest(buildRequest("quote"), new FeePaymentResultHandler(this, 2));
        } catch (Exception error) {
            showError(getString(R.string.fee_payment_invalid));
        }
    }

    /**
     * optLong gives 0 when total_paise is missing, so the button shows ₹0.00; 150050 paise shows
     * as ₹1500.50.
     */
    public final void updatePayButton() {
        ((MaterialButton) binding.payButton).setText(getString(R.string.fee_pay_total,
                formatRupees(feeQuote.optLong("total_paise"))));
        ((MaterialButton) binding.payButton).setEnabled(true);
    }

    public final void verifyPayment(String paymentId, String signature) {
        // There is no feedback when no order exists yet or Checkout is still open.
        if (razorpayOrderId.isEmpty() || paymentInProgress) {
            return;
        }

        // Both values must be present; a payment id with a null signature still leads to a "check"
        // request.
        boolean confirmed = paymentId != null && signature != null;

        ((TextView) binding.statusMessage).setText(R.string.fee_payment_confirming);

        try {
            JSONObject data = buildRequest(confirmed ? "verify" : "check");
            data.put("razorpay_order_id", razorpayOrderId);
            if (confirmed) {
                data.put("razorpay_payment_id", paymentId);
                data.put("razorpay_signature", signature);
            }
            postFeeRequest(data, new FeePaymentResultHandler(this, 0));
        } catch (Exception error) {
            showError(getString(R.string.fee_payment_invalid));
        }
    }

    /**
     * Every call reads student_id, fee_id and type from the Intent again. With org.json, putting a
     * null value removes the key, so a missing extra leaves its key out of the body.
     */
    public final JSONObject buildRequest(String action) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("action", action);
        data.put("student_id", getIntent().getStringExtra("student_id"));
        data.put("fee_id", getIntent().getStringExtra("fee_id"));
        data.put("type", getIntent().getStringExtra("type"));
        return data;
    }

    public final void postFeeRequest(JSONObject data, FeePaymentResultHandler resultHandler) {
        // Also skips posts once the activity is finishing or destroyed, so a late callback does
        // not start a new request.
        if (requestInFlight || isFinishing() || isDestroyed()) {
            return;
        }

        // The spinner is shown and both buttons are disabled until another path turns them back
        // on: the Checkout callbacks, updatePayButton, showError or handlePaymentStatus.
        requestInFlight = true;
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        ((MaterialButton) binding.payButton).setEnabled(false);
        ((MaterialButton) binding.checkButton).setEnabled(false);

        String url = getString(R.string.website_url)
                + "/api/parent/post/fees-x-payments/fee-payment.php";
        // The body is sent as a JSON string, and the reply goes to a ResponseHandler that wraps
        // the caller's FeePaymentResultHandler.
        new ApiClient(this).post(url, data.toString(), new ResponseHandler(15, this, resultHandler));
    }

    public static String formatRupees(long paise) {
        // Divides by 100.0 to get rupees with two decimals, for example 250075 gives ₹2500.75. The
        // decimal separator follows the device locale.
        return String.format(Locale.getDefault(), "₹%.2f", paise / 100.0);
    }

    /**
     * With an order already open, a blank line and the check-first hint are added after the
     * message.
     */
    public final void showError(String message) {
        ((TextView) binding.statusMessage).setText(message
                + (razorpayOrderId.isEmpty() ? "" : "\n\n" +
                getString(R.string.fee_payment_check_first)));
        // No order: the quote is dropped and the pay button becomes a retry. With an order: paying
        // is blocked and the check button is shown, so the parent checks before paying again.
        if (razorpayOrderId.isEmpty()) {
            feeQuote = null;
            ((MaterialButton) binding.payButton).setText(R.string.fee_payment_retry);
            ((MaterialButton) binding.payButton).setEnabled(true);
        } else {
            ((MaterialButton) binding.payButton).setEnabled(false);
            ((MaterialButton) binding.checkButton).setVisibility(View.VISIBLE);
        }
    }

    public final void handlePaymentStatus(JSONObject data) {
        // optString gives "" for a missing status, which counts as not settled.
        String status = data.optString("payment_status");
        boolean refunded = "refunded".equals(status);
        // All three refund states count as settled; only "refunded" also hides the check button
        // below.
        boolean refundState = "refund_pending".equals(status)
                || "refund_failed".equals(status)
                || refunded;
        // "review" is settled but is not paid and not a refund state, so it neither stores a
        // timestamp nor deletes the cached file.
        isSettled = "paid".equals(status)
                || "review".equals(status)
                || refundState;
        // The reference line needs both a settled status and a non-empty payment id; otherwise
        // only the server message is shown.
        String paymentId = data.optString("razorpay_payment_id", "");

        ((TextView) binding.statusMessage).setText(isSettled && !paymentId.isEmpty()
                ? getString(R.string.fee_payment_reference, data.optString("message"), paymentId)
                : data.optString("message"));

        if (isSettled) {
            if ("paid".equals(status) || refundState) {
                // Stores the current time under changed_ plus the student id, and deletes that
                // student's cached financial_overview.json file in app storage.
                getSharedPreferences("fee_payments", MODE_PRIVATE).edit()
                        .putLong("changed_" + getIntent().getStringExtra("student_id"),
                                System.currentTimeMillis())
                        .apply();
                new File(getFilesDir(), getIntent().getStringExtra("student_id")
                        + "_financial_overview.json").delete();
            }
            // Checking again is offered only while a refund is pending or failed
            ((MaterialButton) binding.checkButton)
                    .setVisibility(!refundState || refunded ? View.GONE : View.VISIBLE);
            ((MaterialButton) binding.payButton).setText(R.string.fee_payment_done);
            ((MaterialButton) binding.payButton).setEnabled(true);
        } else if (data.optBoolean("can_retry", false)) {
            // The server allows another attempt, so the pay button shows the quoted total again
            // and is enabled.
            updatePayButton();
        } else {
            ((MaterialButton) binding.payButton).setEnabled(false);
        }
    }
}
