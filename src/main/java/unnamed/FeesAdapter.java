/*
 * Binds each element of a JSON array to one fee row, with feesType deciding which keys fill the
 * title, the amount and the detail lines. The type is matched by pieces of text: whether it
 * contains "monthly" or "admission", ends with "payment_history" or "additional_fees", or starts
 * with "unpaid". Anything else is shown as a transaction. Pay and partial-payment taps are handed
 * to ClickDispatcher along with the row's data and a kind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ViewAllFeesActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fees list screen's rows: one fee, payment or wallet transaction each, shown as feesType
 * says. Unpaid monthly and admission fees can be paid (ClickDispatcher kind 6); monthly and
 * admission fees show their partial payments (ClickDispatcher kind 7).
 */
public final class FeesAdapter extends RecyclerView.Adapter<FeesAdapter.RowHolder> {
    public final ViewAllFeesActivity activity;
    public final JSONArray results;
    public final String studentId;
    public final String feesType;

    public FeesAdapter(ViewAllFeesActivity activity, JSONArray results, String studentId, String feesType) {
        this.activity = activity;
        this.results = results;
        this.studentId = studentId;
        this.feesType = feesType;
    }

    /**
     * One row's views (item_fee).
     */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView amount;
        public final TextView details;
        public final MaterialButton partialPaymentsButton;
        public final MaterialButton payButton;

        /**
         * Views are looked up once per holder and reused for every row bound to it.
         */
        public RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.feeTitle);
            amount = view.findViewById(R.id.feeAmount);
            details = view.findViewById(R.id.feeDetails);
            partialPaymentsButton = view.findViewById(R.id.partialPaymentsButton);
            payButton = view.findViewById(R.id.payFeeButton);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee, parent, false));
    }

    @Override
    public int getItemCount() {
        return results.length();
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // A missing or non-object element becomes an empty object, so every key reads as "" and
        // the row renders blank instead of failing.
        JSONObject item = results.optJSONObject(position);
        if (item == null) item = new JSONObject();
        // Both flags test for contained text, so a type such as "unpaid_monthly_fees" counts as
        // monthly.
        boolean monthly = feesType.contains("monthly");
        boolean admission = feesType.contains("admission");
        StringBuilder details = new StringBuilder();

        // title: the month, the academic year, the fee's name or the transaction's type
        if (monthly) {
            holder.title.setText(value(item, "month_year"));
        } else if (admission) {
            holder.title.setText(value(item, "academic_year"));
            // Admission rows put the class first among the detail lines, ahead of the amount
            // details.
            line(details, R.string.fee_row_class, value(item, "class_name"));
        } else if (feesType.endsWith("additional_fees")) {
            holder.title.setText(value(item, "fee_type"));
        } else {
            holder.title.setText(value(item, "transaction_type"));
        }

        // Payment history is tested before the monthly/admission branch. A monthly payment-history
        // row therefore shows payment amount, method and date, not the paid or unpaid totals.
        if (feesType.endsWith("payment_history")) {
            holder.amount.setText(activity.getString(R.string.fee_row_amount, value(item, "payment_amount")));
            line(details, R.string.fee_row_method, value(item, "method"));
            line(details, R.string.fee_row_date, AppUtils.formatDate(value(item, "payment_date")));
        } else if (monthly || admission) {
            // An "unpaid" prefix picks the unpaid_amount key and unpaid wording; any other prefix
            // shows total_paid_amount as paid.
            boolean unpaid = feesType.startsWith("unpaid");
            holder.amount.setText(activity.getString(unpaid ? R.string.fee_row_unpaid : R.string.fee_row_paid,
                    value(item, unpaid ? "unpaid_amount" : "total_paid_amount")));
            line(details, R.string.fee_row_actual, value(item, "actual_amount"));
            line(details, R.string.fee_row_discount, value(item, "discount_amount"));
            // Only unpaid rows list total_paid_amount as a detail; for paid rows it is already the
            // headline amount.
            if (unpaid) line(details, R.string.fee_row_paid, value(item, "total_paid_amount"));
        } else if (feesType.endsWith("additional_fees")) {
            holder.amount.setText(activity.getString(R.string.fee_row_amount, value(item, "amount")));
            line(details, R.string.fee_row_status, value(item, "additional_fee_status"));
            line(details, R.string.fee_row_due_date, AppUtils.formatDate(value(item, "additional_fee_due_date")));
            line(details, R.string.fee_row_paid_date, AppUtils.formatDate(value(item, "additional_fee_paid_date")));
        } else {
            holder.amount.setText(activity.getString(R.string.fee_row_amount, value(item, "amount")));
            line(details, R.string.fee_row_date, AppUtils.formatDate(value(item, "created_at")));
        }
        // The remark is appended for every type, always as the last line.
        line(details, R.string.fee_row_remark, value(item, "remark"));
        holder.details.setText(details);
        // When no value was non-empty, the details view is hidden instead of leaving a blank gap.
        holder.details.setVisibility(details.length() == 0 ? View.GONE : View.VISIBLE);

        // partial payments of a monthly or admission fee
        JSONArray payments = item.optJSONArray("partial_payments");
        // Offered only for monthly or admission types that are not payment history and whose item
        // carries a partial_payments array; even an empty array shows the button.
        if ((monthly || admission) && !feesType.endsWith("payment_history") && payments != null) {
            holder.partialPaymentsButton.setVisibility(View.VISIBLE);
            // The kind 7 dispatcher gets the array itself and just the word "monthly" or
            // "admission".
            holder.partialPaymentsButton.setOnClickListener(
                    new ClickDispatcher(this, payments, monthly ? "monthly" : "admission", 7));
        } else {
            // The button must be hidden explicitly because holders are recycled: a row that once
            // showed it would otherwise keep showing it.
            holder.partialPaymentsButton.setVisibility(View.GONE);
        }

        // paying online is offered for unpaid monthly and admission fees
        if ("unpaid_monthly_fees".equals(feesType) || "unpaid_admission_fees".equals(feesType)) {
            // These are exact matches, unlike the tests above. The pay dispatcher gets the row's
            // id as text ("" when null) and the full feesType.
            holder.payButton.setVisibility(View.VISIBLE);
            holder.payButton.setOnClickListener(new ClickDispatcher(this, value(item, "id"), feesType, 6));
        } else {
            // Hidden explicitly for the same recycling reason as the partial-payments button.
            holder.payButton.setVisibility(View.GONE);
        }
    }

    private static String value(JSONObject item, String key) {
        // isNull is true both for a missing key and for a JSON null, so callers only need to test
        // for an empty string.
        return item.isNull(key) ? "" : item.optString(key);
    }

    private void line(StringBuilder details, int format, String value) {
        // Empty values add no line, and lines are separated by single newlines.
        if (value == null || value.isEmpty()) return;
        if (details.length() > 0) details.append('\n');
        details.append(activity.getString(format, value));
    }
}
