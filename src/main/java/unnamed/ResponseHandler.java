/*
 * One listener whose kind selects one of five screens: store order payment (0), fee payment (15),
 * inventory history (4), attendance (6) and class routine (11); other kinds ignore both callbacks.
 * For each kind, both callbacks first undo that screen's loading state (an in-flight flag, spinner
 * or calendar opacity) and only then parse the answer or show the error. Kind 4 hands both calls
 * to a new MultiStateHolder.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AttendanceRecordsActivity;
import ixvavex.parentapp.school.activity.ClassRoutineActivity;
import ixvavex.parentapp.school.activity.FeePaymentActivity;
import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for an ApiClient answer; kind picks the screen it belongs to, and the other fields carry
 * what that screen's handling needs.
 */
public final class ResponseHandler implements ResponseListener {
    public final int kind;
    public final Object owner;
    /**
     * Untyped slots cast per kind. For kind 0 they are the orders dialog's views, a Boolean resume
     * flag and the dialog. For kind 15, second is the FeePaymentResultHandler.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Set only by the (owner, requestId, kind) constructor; only kind 4 passes it on.
     */
    public final int requestId;

    public ResponseHandler(Object owner, int kind) {
        this(kind, owner, null, null, null, 0);
    }

    public ResponseHandler(int kind, Object owner, Object second) {
        this(kind, owner, second, null, null, 0);
    }

    public ResponseHandler(Object owner, int requestId, int kind) {
        this(kind, owner, null, null, null, requestId);
    }

    /**
     * The store's order-payment answer (kind 0).
     */
    public ResponseHandler(Object owner, Object second, Object third, Object fourth) {
        this(0, owner, second, third, fourth, 0);
    }

    /**
     * All public constructors end here; slots a kind doesn't use stay null, and requestId stays 0.
     */
    private ResponseHandler(int kind, Object owner, Object second, Object third, Object fourth, int requestId) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 0: {
                // the store's order-payment answer to "resume" (third = true) or "check":
                // {"status":"success","order_number","payment_status","message"}, and for a payment
                // that can go on, razorpay_order_id, razorpay_key_id and total_paise
                StoreFragment fragment = (StoreFragment) owner;
                OrdersDialogViews views = (OrdersDialogViews) second;
                Dialog dialog = (Dialog) fourth;
                // Runs before parsing, so the orders list is usable again even when the answer is
                // unreadable.
                endOrderRequest(fragment, views);
                JSONObject answer;
                try {
                    answer = new JSONObject(response);
                } catch (JSONException e) {
                    fragment.showToast("Unable to check payment.");
                    return;
                }
                // third must be a non-null Boolean here. A resume answer carrying an order id
                // closes the orders dialog and goes on to online payment. A check answer, or a
                // resume answer without that id, falls through to the toast.
                if ((Boolean) third && answer.has("razorpay_order_id")) {
                    dialog.dismiss();
                    fragment.startOnlinePayment(answer);
                    return;
                }
                // The server's message wins; without one, a payment_status of "pending" shows
                // "Payment status: pending".
                fragment.showToast(answer.optString("message", "Payment status: " + answer.optString("payment_status")));
                // The list is reloaded only if the user hasn't closed the dialog meanwhile, and it
                // reuses the recycler's current adapter.
                if (dialog.isShowing()) {
                    fragment.loadOrders(views, (OrdersAdapter) ((RecyclerView) views.recycler).getAdapter(), dialog);
                }
                return;
            }
            case 15: {
                // fee payment: quote, create, verify or check answered
                FeePaymentActivity activity = (FeePaymentActivity) owner;
                // Cleared before parsing, so a bad answer still lets the user send another
                // request.
                endFeeRequest(activity);
                try {
                    ((FeePaymentResultHandler) second).handleResponse(new JSONObject(response));
                } catch (JSONException e) {
                    // Unreadable JSON shows the fee_payment_invalid string instead of any server
                    // message.
                    activity.showError(activity.getString(R.string.fee_payment_invalid));
                }
                return;
            }
            case 4:
                // inventory history page; the request id tells stale answers apart
                new MultiStateHolder(owner, requestId, 4).onResponse(response);
                return;
            case 6: {
                // attendance of the shown month: {"attendance":[{id, status, date, time, submitted_by_teacher}]}
                AttendanceRecordsActivity activity = (AttendanceRecordsActivity) owner;
                // The calendar is made fully opaque again before parsing, so this happens whether
                // or not parsing works.
                activity.binding.rvCalendar.setAlpha(1f);
                try {
                    JSONArray logs = new JSONObject(response).getJSONArray("attendance");
                    // Logs go into the activity's secondaryLogs, and the calendar is built for
                    // currentMonth, keyed as a four-digit year, a dash and a two-digit month;
                    // Locale.US keeps those digits ASCII on any device.
                    AttendanceRecordsActivity.parseLogs(logs, activity.secondaryLogs);
                    activity.buildCalendar(new SimpleDateFormat("yyyy-MM", Locale.US)
                            .format(activity.currentMonth.getTime()), activity.secondaryLogs);
                } catch (JSONException e) {
                    // A missing attendance array or a malformed entry shows the JSON exception's
                    // text.
                    AppUtils.showError(activity, e.getMessage());
                }
                return;
            }
            case 11: {
                // class routine: {"data":[{day, periods:[{subject, teacher, start_time, end_time}]}]}
                ClassRoutineActivity activity = (ClassRoutineActivity) owner;
                ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
                ((LinearLayout) activity.binding.contentLayout).setVisibility(View.VISIBLE);
                try {
                    // The content layout is shown before parsing, so on a missing data array the
                    // earlier routine stays visible under the error.
                    showClassRoutine(activity, new JSONObject(response).getJSONArray("data"));
                } catch (JSONException e) {
                    AppUtils.showError(activity, e.getMessage());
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
            case 0: {
                StoreFragment fragment = (StoreFragment) owner;
                // A failure frees the orders list the same way and shows the error text as a
                // toast; the dialog stays open.
                endOrderRequest(fragment, (OrdersDialogViews) second);
                fragment.showToast(message);
                return;
            }
            case 15: {
                FeePaymentActivity activity = (FeePaymentActivity) owner;
                endFeeRequest(activity);
                activity.showError(message);
                return;
            }
            case 4:
                new MultiStateHolder(owner, requestId, 4).onError(message);
                return;
            case 6: {
                AttendanceRecordsActivity activity = (AttendanceRecordsActivity) owner;
                // Only the opacity is restored; the calendar's cells are left as they were.
                activity.binding.rvCalendar.setAlpha(1f);
                AppUtils.showError(activity, message);
                return;
            }
            case 11: {
                ClassRoutineActivity activity = (ClassRoutineActivity) owner;
                ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
                // Unlike on success, the content layout's visibility is left as it was.
                AppUtils.showError(activity, message);
                return;
            }
            default:
                return;
        }
    }

    /**
     * The fee payment request is over: another may be sent, and the check button works again.
     */
    private static void endFeeRequest(FeePaymentActivity activity) {
        activity.requestInFlight = false;
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
        ((MaterialButton) activity.binding.checkButton).setEnabled(true);
    }

    /**
     * The store's payment action is over: the orders list works again.
     */
    private static void endOrderRequest(StoreFragment fragment, OrdersDialogViews views) {
        // Cleared on both answer and error, so the store never stays mid-action once a reply has
        // come.
        fragment.isPlacingOrder = false;
        StoreFragment.setEnabledRecursive((RecyclerView) views.recycler, true);
        ((ProgressBar) views.loader).setVisibility(View.GONE);
    }

    /**
     * Fills the class routine screen with one card per day (item_class_routine_day), each listing
     * its periods in the order given; no days show item_no_routine.
     */
    private static void showClassRoutine(ClassRoutineActivity activity, JSONArray days) throws JSONException {
        LinearLayout container = (LinearLayout) activity.binding.routineContainer;
        // Old cards are removed first, so a reload replaces the routine instead of appending to
        // it.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (days.length() == 0) {
            container.addView(inflater.inflate(R.layout.item_no_routine, container, false));
            return;
        }
        for (int i = 0; i < days.length(); i++) {
            JSONObject day = days.getJSONObject(i);
            View card = inflater.inflate(R.layout.item_class_routine_day, container, false);
            ((TextView) card.findViewById(R.id.routineDay)).setText(day.optString("day"));
            StringBuilder lines = new StringBuilder();
            JSONArray periods = day.optJSONArray("periods");
            // A day without a periods array gets empty text rather than an error, but a period
            // entry that isn't an object throws JSONException.
            for (int j = 0; periods != null && j < periods.length(); j++) {
                JSONObject period = periods.getJSONObject(j);
                if (lines.length() > 0) lines.append('\n');
                // Each period becomes one line: start time, a dash, end time, a bullet and the
                // subject, with the teacher in parentheses when present. Lines are joined by
                // newlines with no trailing one.
                lines.append(ParentRecyclerAdapter.formatTime(period.optString("start_time"))).append(" \u2013 ")
                        .append(ParentRecyclerAdapter.formatTime(period.optString("end_time"))).append("  \u2022  ")
                        .append(period.optString("subject"));
                String teacher = AppUtils.valueOrDefault(period.optString("teacher"), "");
                if (!teacher.isEmpty()) lines.append(" (").append(teacher).append(')');
            }
            ((TextView) card.findViewById(R.id.routinePeriods)).setText(lines.toString());
            container.addView(card);
        }
    }
}
