/*
 * One click listener serving eight different actions, chosen by kind. The three Object fields are
 * cast to whatever the chosen case needs, so whoever builds a dispatcher must pass matching types
 * in that order. The actions are downloading an admit card or marksheet, validating a phone number
 * and sending the login request, showing a paused or active notification dialog, placing a store
 * order, opening the fee payment screen, and listing partial payments.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.FeePaymentActivity;
import ixvavex.parentapp.school.activity.LoginActivity;
import ixvavex.parentapp.school.activity.ViewAllFeesActivity;
import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 = admit card, 1 = login, 2 = marksheet, 3 = paused dialog, 4 = active dialog, 5 = store
     * order, 6 = fee payment. Any other value shows the partial-payments list.
     */
    public final int kind;
    /**
     * These three are cast per case only inside onClick, so a mismatch surfaces as a
     * ClassCastException at click time, not at construction.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ClickDispatcher(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View view) {
        Object third = this.tertiary;
        Object second = this.secondary;
        Object first = this.primary;
        switch (kind) {
            case 0:
                DocumentListAdapter admitAdapter = (DocumentListAdapter) first;
                AdmitCardHolder admitHolder = (AdmitCardHolder) second;
                AdmitCard admitCard = (AdmitCard) third;
                Activity activity = admitAdapter.activity;
                View button = admitHolder.downloadButton;
                int admitId = admitCard.id;
                String studentIds = admitCard.studentIds;
                // The query carries a single admit_id and the card's student_ids string. For
                // example, id 42 gives admit_id=42.
                String url = DocumentLinks.builder(activity, "admit").appendQueryParameter("admit_id", String.valueOf(admitId)).appendQueryParameter("student_ids", studentIds).build().toString();
                // The button's enabled flag guards against duplicates: the first click disables it
                // before starting the download, and clicks while it is disabled do nothing. The
                // button is also handed to FeesViews along with the download.
                if (button.isEnabled()) {
                    button.setEnabled(false);
                    new ApiClient(activity).download(url, new FeesViews(button, activity, "admit", 28));
                    break;
                }
                break;
            case 1:
                LoginActivity loginActivity = (LoginActivity) first;
                ActivityLoginBinding activityLoginBinding = (ActivityLoginBinding) second;
                AppPreferences appPreferences = (AppPreferences) third;
                // The connectivity check runs before any field is read, so offline taps only show
                // a toast.
                if (!AppUtils.isNetworkAvailable(loginActivity)) {
                    Toast.makeText(loginActivity, loginActivity.getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    TextInputEditText phoneInput = (TextInputEditText) activityLoginBinding.phoneInput;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) activityLoginBinding.coordinator;
                    // A null editor text is treated the same as an empty one and fails the
                    // required check below.
                    String phone = phoneInput.getText() != null ? phoneInput.getText().toString() : "";
                    String deviceId = Settings.Secure.getString(loginActivity.getContentResolver(), "android_id");
                    // If no token has been stored yet, an empty string is sent.
                    String fcmToken = appPreferences.preferences.getString("latest_fcm_token", "");
                    String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
                    if (phone.isEmpty()) {
                        phoneInput.setError(loginActivity.getString(R.string.phone_number_required));
                        SnackMessage.make(coordinatorLayout, loginActivity.getString(R.string.phone_number_required)).show();
                        break;
                    } else if (phone.length() < 8) {
                        phoneInput.setError(loginActivity.getString(R.string.invalid_phone_number));
                        SnackMessage.make(coordinatorLayout, loginActivity.getString(R.string.invalid_phone_number)).show();
                        break;
                    } else {
                        JSONObject loginPayload = new JSONObject();
                        // A JSONException here shows the failure dialog and stops before the
                        // loading dialog appears, so no spinner is left behind.
                        try {
                            loginPayload.put("phone", phone);
                            loginPayload.put("device_id", deviceId);
                            loginPayload.put("fcm_token", fcmToken);
                            loginPayload.put("device_name", deviceName);
                            loginPayload.put("app_version", AppUtils.getAppVersion(loginActivity));
                        } catch (JSONException e) {
                            AppUtils.showErrorDialog(loginActivity, loginActivity.getString(R.string.login_failed_contact_school), loginActivity.getString(R.string.login_failed_contact_school));
                            break;
                        }
                        // The loading dialog is shown before the request is queued.
                        LoadingDialog.show(loginActivity, loginActivity.getString(R.string.logging_in));
                        ApiClient loginClient = new ApiClient(loginActivity);
                        // The full payload goes to the response handler together with the phone,
                        // while the form body sent to the server carries only the phone.
                        MultiTypeHolder2 loginHandler = new MultiTypeHolder2(loginActivity, phone, loginPayload, 10);
                        // The URL is the client's baseUrl followed by the login path.
                        String loginUrl = Texts.concat(new StringBuilder(), loginClient.baseUrl, "/api/parent/auth/login.php");
                        FormBody.Builder formBuilder = new FormBody.Builder();
                        formBuilder.add("phone", phone);
                        FormBody formBody = formBuilder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(loginUrl);
                        requestBuilder.method("POST", formBody);
                        Request request = requestBuilder.build();
                        // enqueue returns at once; the response is handled later on OkHttp's
                        // callback thread through HttpCallback, which wraps the client and the
                        // handler.
                        loginClient.httpClient.newCall(request).enqueue(new HttpCallback(11, loginClient, loginHandler));
                        break;
                    }
                }
            // Same flow as the admit card, but the URL carries one result id under result_ids and
            // the download is labelled marksheet.
            case 2:
                DocumentListAdapter resultAdapter = (DocumentListAdapter) first;
                ResultHolder resultHolder = (ResultHolder) second;
                ResultEntry resultEntry = (ResultEntry) third;
                Activity activity2 = resultAdapter.activity;
                View button2 = resultHolder.downloadButton;
                int resultId = resultEntry.id;
                String url2 = DocumentLinks.builder(activity2, "marksheet").appendQueryParameter("result_ids", String.valueOf(resultId)).build().toString();
                if (button2.isEnabled()) {
                    button2.setEnabled(false);
                    new ApiClient(activity2).download(url2, new FeesViews(button2, activity2, "marksheet", 28));
                    break;
                }
                break;
            case 3:
                // Cases 3 and 4 build the same dialog from the given title and message and differ
                // only in the icon.
                NotificationStatusHolder pausedHolder = (NotificationStatusHolder) first;
                String pausedTitle = (String) second;
                String pausedMessage = (String) third;
                Activity activity3 = pausedHolder.activity;
                InfoDialog pausedDialog = new InfoDialog(activity3);
                pausedDialog.title = pausedTitle;
                pausedDialog.message = pausedMessage;
                pausedDialog.icon = AppUtils.loadDrawable(activity3, R.drawable.notifications_paused_24);
                pausedDialog.iconColor = activity3.getColor(R.color.purple_500);
                pausedDialog.buttonText = "OK";
                pausedDialog.buttonColor = activity3.getColor(R.color.purple_500);
                pausedDialog.show();
                break;
            case 4:
                NotificationStatusHolder activeHolder = (NotificationStatusHolder) first;
                String activeTitle = (String) second;
                String activeMessage = (String) third;
                Activity activity4 = activeHolder.activity;
                InfoDialog activeDialog = new InfoDialog(activity4);
                activeDialog.title = activeTitle;
                activeDialog.message = activeMessage;
                activeDialog.icon = AppUtils.loadDrawable(activity4, R.drawable.notifications_active_24);
                activeDialog.iconColor = activity4.getColor(R.color.purple_500);
                activeDialog.buttonText = "OK";
                activeDialog.buttonColor = activity4.getColor(R.color.purple_500);
                activeDialog.show();
                break;
            case 5:
                StoreFragment storeFragment = (StoreFragment) first;
                CartSheetViews cartSheetViews = (CartSheetViews) second;
                LinearLayout linearLayout = (LinearLayout) cartSheetViews.root;
                CartBottomSheet cartBottomSheet = (CartBottomSheet) third;
                // The cart map's values are the CartItem objects turned into order lines below.
                LinkedHashMap cart = storeFragment.cart;
                // A closed store only shows a toast. An order already in flight, or an empty cart,
                // returns silently.
                if (!storeFragment.storeOpen) {
                    storeFragment.showToast(storeFragment.getStringRes(R.string.store_closed));
                    break;
                } else if (!storeFragment.isPlacingOrder && !cart.isEmpty()) {
                    try {
                        JSONObject order = new JSONObject();
                        TextInputEditText noteField = (TextInputEditText) cartSheetViews.orderNote;
                        RadioButton radioButton = (RadioButton) cartSheetViews.payOnline;
                        // The student id is read from the sheet root's tag, and the payment method
                        // follows the online radio button.
                        order.put("student_id", linearLayout.getTag());
                        order.put("payment_method", radioButton.isChecked() ? "online" : "pay_at_school");
                        order.put("note", noteField.getText() == null ? "" : noteField.getText().toString().trim());
                        // Index 3 of the charges array for the chosen payment method is sent as
                        // the total the client expects, in paise.
                        order.put("expected_total_paise", storeFragment.computeCharges(radioButton.isChecked())[3]);
                        JSONArray items = new JSONArray();
                        for (CartItem cartItem : (Collection<CartItem>) cart.values()) {
                            JSONObject item = new JSONObject();
                            item.put("product_id", cartItem.id);
                            item.put("quantity", cartItem.cartQuantity);
                            items.put(item);
                        }
                        order.put("items", items);
                        // The body is captured before request_key is added, so the stored copy and
                        // the comparison never include the key.
                        String orderBody = order.toString();
                        String requestKey = storeFragment.prefs.getString("request_key", "");
                        // An unchanged order resent after an earlier attempt reuses the stored
                        // request_key. Any change to items, note, method or total, or a missing
                        // key, produces a new UUID.
                        if (!orderBody.equals(storeFragment.prefs.getString("request_body", "")) || requestKey.isEmpty()) {
                            requestKey = UUID.randomUUID().toString();
                        }
                        // commit writes synchronously, so the body and key are on disk before the
                        // request is sent.
                        storeFragment.prefs.edit().putString("request_body", orderBody).putString("request_key", requestKey).commit();
                        order.put("request_key", requestKey);
                        // From here the sheet is locked: the in-flight flag is set, the views are
                        // disabled, and the sheet can be neither cancelled nor dragged while the
                        // progress bar shows.
                        storeFragment.isPlacingOrder = true;
                        StoreFragment.setEnabledRecursive(linearLayout, false);
                        cartBottomSheet.setCancelable(false);
                        // behavior is created on demand so that setDraggable is not called on
                        // null.
                        if (cartBottomSheet.behavior == null) {
                            cartBottomSheet.ensureBehavior();
                        }
                        cartBottomSheet.behavior.setDraggable(false);
                        ((ProgressBar) cartSheetViews.progressBar).setVisibility(View.VISIBLE);
                        // The order posts as a JSON string, and the response goes to
                        // MultiTypeHolder2 with the views and sheet it may need to update.
                        new ApiClient(storeFragment.hostActivity).post(storeFragment.buildApiUrl("/api/parent/post/inventory/create-order.php"), order.toString(), new MultiTypeHolder2(storeFragment, cartSheetViews, cartBottomSheet, 23));
                        break;
                    } catch (Exception e) {
                        // Clearing the flag lets a later tap attempt the order again.
                        storeFragment.isPlacingOrder = false;
                        storeFragment.showToast("Unable to send the order. Please try again.");
                        break;
                    }
                } else {
                    return;
                }
            case 6:
                FeesAdapter feesAdapter = (FeesAdapter) first;
                String feeId = (String) second;
                String feeCategory = (String) third;
                ViewAllFeesActivity viewAllFeesActivity = feesAdapter.activity;
                String studentId = feesAdapter.studentId;
                // Only "unpaid_monthly_fees" maps to monthly-fee; any other category, including
                // null, opens an admission-fee payment.
                String feeType = "unpaid_monthly_fees".equals(feeCategory) ? "monthly-fee" : "admission-fee";
                Intent intent = new Intent(viewAllFeesActivity, FeePaymentActivity.class);
                intent.putExtra("student_id", studentId);
                intent.putExtra("fee_id", feeId);
                intent.putExtra("type", feeType);
                viewAllFeesActivity.startActivity(intent);
                break;
            default:
                FeesAdapter paymentsAdapter = (FeesAdapter) first;
                JSONArray payments = (JSONArray) second;
                String paymentsLabel = (String) third;
                ViewAllFeesActivity viewAllFeesActivity2 = paymentsAdapter.activity;
                // Default case: the partial payments for one fee are shown in a list dialog.
                ListDialog listDialog = new ListDialog(viewAllFeesActivity2, "Partial Payments", R.drawable.payments_24, R.color.purple_500);
                RecyclerView recyclerView = (RecyclerView) listDialog.dialog.findViewById(R.id.recyclerView);
                // If the layout has no recyclerView, the dialog is still shown, but with neither
                // the list nor the empty view.
                if (recyclerView != null) {
                    // A non-empty array fills the list through adapter kind 3 with the given
                    // label. An empty one hides the list and shows the empty-payments layout.
                    if (payments.length() > 0) {
                        ParentRecyclerAdapter parentRecyclerAdapter = new ParentRecyclerAdapter(payments, paymentsLabel, 3);
                        recyclerView.setAdapter(parentRecyclerAdapter);
                    } else {
                        listDialog.dialog.findViewById(R.id.emptyPaymentsLayout).setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                Dialog dialog = listDialog.dialog;
                if (dialog != null) {
                    dialog.show();
                    break;
                }
                break;
        }
    }
}
