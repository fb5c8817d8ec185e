/*
 * For kind 2 the fields are owner = VerifyOtpActivity, second = purpose, third = phone and fourth
 * = the login payload text. For any other kind they are the fragment, dialog views, adapter and
 * dialog, passed straight to loadOrders. Verification posts to the verify-otp endpoint and hands
 * the answer to MultiTypeHolder2 kind 20, which either logs in or marks the OTP field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.VerifyOtpActivity;
import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import org.json.JSONObject;

/**
 * kind 2: the OTP screen's verify button. kind 1: the store's orders dialog retry button.
 */
public final class OrderRetryListener implements View.OnClickListener {
    public final Object owner;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public OrderRetryListener(Object owner, Object second, Object third, Object fourth, int kind) {
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                VerifyOtpActivity activity = (VerifyOtpActivity) owner;
                TextInputEditText otpInput = (TextInputEditText) activity.views.otp;
                // A null Editable counts as empty, and surrounding spaces are trimmed before the
                // check.
                String otp = otpInput.getText() == null ? "" : otpInput.getText().toString().trim();
                if (otp.isEmpty()) {
                    otpInput.setError(activity.getString(R.string.otp_required));
                    return;
                }
                try {
                    // The login payload (device details) travels on with the phone, purpose and OTP.
                    String data = (String) fourth;
                    // An empty payload starts a fresh object; phone, purpose and otp are put last,
                    // so they replace any keys of the same name in the payload.
                    JSONObject body = data.isEmpty() ? new JSONObject() : new JSONObject(data);
                    body.put("phone", third);
                    body.put("purpose", second);
                    body.put("otp", otp);
                    LoadingDialog.show(activity, activity.getString(R.string.verifying_otp));
                    ApiClient client = new ApiClient(activity);
                    // The callback receives the phone as its second and the OTP field as its
                    // third, the shape that kind 20 reads.
                    client.post(client.baseUrl + "/api/parent/auth/verify-otp.php", body.toString(),
                            new MultiTypeHolder2(activity, third, otpInput, 20));
                } catch (Exception e) {
                    // A payload that is not valid JSON lands here before any request is sent or
                    // the loading dialog is shown.
                    AppUtils.showErrorDialog(activity, activity.getString(R.string.error),
                            activity.getString(R.string.login_failed_contact_school));
                }
                return;
            }
            default:
                // the store's orders dialog: load the orders again
                ((StoreFragment) owner).loadOrders((OrdersDialogViews) second, (OrdersAdapter) third, (Dialog) fourth);
                return;
        }
    }
}
