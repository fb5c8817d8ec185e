/*
 * Instances are handed to ApiClient or a downloader as callbacks. Each callback switches on kind,
 * casts first, second and third back to what that kind stored, updates the owning screen, and then
 * either moves on to the next screen or reports through onError. onResponse falls back on onError
 * for answers it cannot use, so each kind's failure handling lives in one place. Kinds not listed
 * in a switch do nothing, and the view-holder instances, made with kind -1, never reach a listener
 * branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.LoginActivity;
import ixvavex.parentapp.school.activity.MainActivity;
import ixvavex.parentapp.school.activity.VerifyOtpActivity;
import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * Two roles. As a view holder (bind, bindToolbar, bindStudentCard) it keeps an included layout's
 * three views as first, second and third, which the screens also read under the names of the
 * toolbar (back, menu, title) and the student card (class line, photo, name). As a listener, kind
 * picks what is done with an answer or a download, and first, second and third carry what it
 * needs.
 */
public final class MultiTypeHolder2 implements ResponseListener, DownloadCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Chooses the branch in every callback; -1 marks a view holder, which no switch handles.
     */
    public final int kind;

    /**
     * The next fields are aliases filled only by views(): each of the three views appears under
     * several names, so both the toolbar code and the student card code find the names they use.
     */
    public Object root;
    public Object primaryButton;
    public Object secondaryButton;
    public Object backButton;
    public Object menuButton;
    public Object secondaryView;
    public Object imageView;
    public Object titleView;

    public MultiTypeHolder2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * Looks the three ids up in order and stops at the first one not found. missingId is always
     * set to the id about to be looked up, so the message names exactly the missing one. For
     * example, when the first two are found and the third is not, missingId was set to thirdId
     * just before the third lookup.
     */
    private static MultiTypeHolder2 views(View root, int firstId, int secondId, int thirdId) {
        int missingId = firstId;
        View first = root.findViewById(firstId);
        if (first != null) {
            missingId = secondId;
            View second = root.findViewById(secondId);
            if (second != null) {
                missingId = thirdId;
                View third = root.findViewById(thirdId);
                if (third != null) {
                    MultiTypeHolder2 holder = new MultiTypeHolder2(first, second, third, -1);
                    holder.root = root;
                    holder.primaryButton = holder.backButton = holder.secondaryView = first;
                    holder.secondaryButton = holder.menuButton = holder.imageView = second;
                    holder.titleView = third;
                    return holder;
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * The included toolbar: back button, menu button and title.
     */
    public static MultiTypeHolder2 bindToolbar(View toolbar) {
        return views(toolbar, R.id.backButton, R.id.menuButton, R.id.toolbarTitle);
    }

    /**
     * Same as bindToolbar.
     */
    public static MultiTypeHolder2 bind(View toolbar) {
        return bindToolbar(toolbar);
    }

    /**
     * The included student card: class line, photo and name.
     */
    public static MultiTypeHolder2 bindStudentCard(View card) {
        return views(card, R.id.studentClassInfo, R.id.studentImage, R.id.studentName);
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 1: {
                // a student's fees overview (FinancialFragment): shown, then kept as the saved copy
                FinancialFragment fragment = (FinancialFragment) first;
                // A null binding means there are no views to update, so the answer is dropped and
                // the saved copy is not written either.
                if (fragment.binding == null) return;
                ((SwipeRefreshLayout) fragment.binding.swipeRefreshLayout).setRefreshing(false);
                // Showing comes before saving, so an answer that populateFeeTabs cannot handle
                // goes to onError and never replaces the saved copy; third is the string passed
                // through to populateFeeTabs.
                try {
                    fragment.populateFeeTabs(response, (String) third);
                } catch (Exception e) {
                    onError("The server sent an unexpected answer.");
                    return;
                }
                try {
                    // second is the saved-copy file; it is overwritten with the raw answer as
                    // UTF-8 bytes.
                    Files.write(((File) second).toPath(), response.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    // A failed write is only logged, because the screen already shows the fresh
                    // data.
                    AppUtils.logError(fragment.requireContext(), "Unable to save the fees overview: " + e.getMessage());
                }
                return;
            }
            case 10: {
                // login: the school sent an OTP to the phone
                LoginActivity activity = (LoginActivity) first;
                // The loading dialog is closed first, and onError closes it too, so every outcome
                // leaves it dismissed.
                LoadingDialog.dismiss();
                try {
                    JSONObject answer = new JSONObject(response);
                    // Any status other than "success" is a refusal; the server's message is shown
                    // when it sent one, otherwise the contact-school text.
                    if (!"success".equals(answer.optString("status"))) {
                        onError(answer.optString("message", activity.getString(R.string.login_failed_contact_school)));
                        return;
                    }
                } catch (Exception e) {
                    // An answer that is not JSON at all gets the generic login failure.
                    onError(activity.getString(R.string.login_failed_contact_school));
                    return;
                }
                // On success the OTP screen opens with purpose login, the phone from second and
                // third's text as data; the login screen is not finished, so it stays on the back
                // stack.
                Intent intent = new Intent(activity, VerifyOtpActivity.class);
                intent.putExtra("purpose", "login");
                intent.putExtra("phone", (String) second);
                intent.putExtra("data", third.toString());
                activity.startActivity(intent);
                return;
            }
            case 20: {
                // OTP verified: the parent is logged in on this device
                VerifyOtpActivity activity = (VerifyOtpActivity) first;
                LoadingDialog.dismiss();
                String token;
                try {
                    // A missing token and a non-JSON answer both become the empty string, so both
                    // fall into the single check below.
                    token = new JSONObject(response).optString("token", "");
                } catch (Exception e) {
                    token = "";
                }
                if (token.isEmpty()) {
                    onError(activity.getString(R.string.login_failed_contact_school));
                    return;
                }
                // commit writes synchronously, so the token and phone are stored before
                // MainActivity is started.
                activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                        .putString("token", token).putString("phone_number", (String) second).commit();
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the task first, so Back from the main
                // screen does not return to the login or OTP screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 23: {
                // the store's create-order answer: {"status":"success","order_number","payment_method",
                // "total_paise"}, and for online payment razorpay_order_id and razorpay_key_id. The
                // order's request key is spent, the cart is emptied and the sheet closes.
                StoreFragment fragment = (StoreFragment) first;
                CartBottomSheet sheet = (CartBottomSheet) third;
                JSONObject answer;
                // Only an answer that does not parse as JSON is treated as a failure here; once it
                // parses, the order counts as placed.
                try {
                    answer = new JSONObject(response);
                } catch (Exception e) {
                    onError("The server sent an unexpected answer.");
                    return;
                }
                fragment.isPlacingOrder = false;
                // commit removes the stored request synchronously, before the sheet closes and the
                // cart is cleared.
                fragment.prefs.edit().remove("request_body").remove("request_key").commit();
                sheet.dismiss();
                fragment.clearCart();
                fragment.loadProducts();
                // An online payment hands the whole answer to startOnlinePayment, which needs the
                // gateway ids it carries; any other method means paying at school.
                if ("online".equals(answer.optString("payment_method"))) {
                    fragment.startOnlinePayment(answer);
                } else {
                    fragment.showToast("Order " + answer.optString("order_number") + " placed. Please pay at school.");
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            case 1: {
                // the overview stays as it was; pulling down tries again
                FinancialFragment fragment = (FinancialFragment) first;
                // The same null-binding guard as in onResponse.
                if (fragment.binding == null) return;
                ((SwipeRefreshLayout) fragment.binding.swipeRefreshLayout).setRefreshing(false);
                ((ProgressBar) fragment.binding.loadingProgressBar).setVisibility(View.GONE);
                ((SwipeRefreshLayout) fragment.binding.swipeRefreshLayout).setVisibility(View.VISIBLE);
                // The refresh and loading spinners are stopped and the list made visible before
                // the message, so whatever overview was shown before remains.
                AppUtils.showMessage(fragment.requireContext(), message);
                return;
            }
            case 10: {
                LoginActivity activity = (LoginActivity) first;
                LoadingDialog.dismiss();
                // Login failures, including the server's own message forwarded from onResponse,
                // appear in a dialog titled with the error string.
                AppUtils.showErrorDialog(activity, activity.getString(R.string.error), message);
                return;
            }
            case 20: {
                // For the OTP check, the message is set as the error on the OTP field carried in
                // third, so the user can correct it and verify again.
                LoadingDialog.dismiss();
                ((TextInputEditText) third).setError(message);
                return;
            }
            case 23: {
                // the order was not placed: the sheet can be edited and sent again
                StoreFragment fragment = (StoreFragment) first;
                CartSheetViews views = (CartSheetViews) second;
                CartBottomSheet sheet = (CartBottomSheet) third;
                // Undoes the locked state the sheet had while the order was sending: controls
                // enabled, cancellable and draggable again, and the spinner hidden.
                fragment.isPlacingOrder = false;
                StoreFragment.setEnabledRecursive((View) views.root, true);
                sheet.setCancelable(true);
                // behavior may not exist yet, so ensureBehavior creates it before setDraggable is
                // called.
                if (sheet.behavior == null) sheet.ensureBehavior();
                sheet.behavior.setDraggable(true);
                ((ProgressBar) views.progressBar).setVisibility(View.GONE);
                fragment.showToast(message);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onDownloadComplete(File file) {
        switch (kind) {
            case 3: {
                // a homework photo (second) downloaded in full: show it in its cell (third)
                android.app.Activity activity = (android.app.Activity) ((ParentRecyclerAdapter) first).context;
                // The adapter's context is cast to an Activity; a destroyed one is skipped because
                // Glide rejects loads into a destroyed activity.
                if (activity.isDestroyed()) return;
                com.bumptech.glide.Glide.with(activity).load(file).into((android.widget.ImageView) third);
                return;
            }
            default:
                return;
        }
    }

    /**
     * A failed download leaves the cell as it was.
     */
    @Override
    public void onError() {
    }
}
