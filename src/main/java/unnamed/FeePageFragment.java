/*
 * Fills one fee page from its argument Bundle. kind chooses the due or paid wording and colour,
 * optional string fields become detail lines, and the "View all" tap forwards two of the same
 * arguments to the list screen. onClick relies on the arguments being present, which holds because
 * its listener is attached only after onCreateView's null check.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ViewAllFeesActivity;

/**
 * One page of a fee section: the newest entry of that list (its arguments come from a PageItem),
 * and "View all", which opens the whole list (ViewAllFeesActivity with studentDetails and
 * feesType). Without arguments the section is empty.
 */
public final class FeePageFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fee_page, container, false);
        Bundle item = getArguments();
        // A page built from a null PageItem has no arguments, so only the empty placeholder is
        // shown and no click listener is set.
        if (item == null) {
            root.findViewById(R.id.feePageEmpty).setVisibility(View.VISIBLE);
            root.findViewById(R.id.feePageContent).setVisibility(View.GONE);
            return root;
        }
        int kind = item.getInt("kind");
        // Kinds 1, 3 and 5 count as unpaid. Every other kind counts as paid, including a missing
        // one, since getInt then gives 0.
        boolean unpaid = kind == 1 || kind == 3 || kind == 5;
        ((TextView) root.findViewById(R.id.feePageTitle)).setText(item.getString("title", ""));
        TextView amount = root.findViewById(R.id.feePageAmount);
        // The amount falls back to "0" when absent, so the label always renders.
        amount.setText(getString(unpaid ? R.string.fee_page_due : R.string.fee_page_paid, item.getString("amount", "0")));
        amount.setTextColor(requireContext().getColor(unpaid ? R.color.colorDangerDark : R.color.colorSuccessDark));

        StringBuilder details = new StringBuilder();
        addLine(details, R.string.fee_page_actual, item.getString("actualAmount"));
        addLine(details, R.string.fee_page_discount, item.getString("discountAmount"));
        addLine(details, R.string.fee_page_paid_so_far, item.getString("paidAmount"));
        addLine(details, R.string.fee_page_class, item.getString("className"));
        addLine(details, R.string.fee_page_method, item.getString("paymentMethod"));
        addLine(details, R.string.fee_page_status, item.getString("status"));
        addLine(details, R.string.fee_page_remark, item.getString("remark"));
        ((TextView) root.findViewById(R.id.feePageDetails)).setText(details.toString());
        ((TextView) root.findViewById(R.id.feePageDate)).setText(item.getString("dateLabel", "") + " " + item.getString("date", ""));
        root.findViewById(R.id.feePageViewAll).setOnClickListener(this);
        return root;
    }

    private void addLine(StringBuilder details, int format, String value) {
        // An absent or empty value, or the literal text "null", contributes no line at all.
        if (value == null || value.isEmpty() || value.equals("null")) return;
        // A newline goes only between lines, so the text never starts with a break.
        if (details.length() > 0) details.append('\n');
        details.append(getString(format, value));
    }

    /**
     * "View all": the whole list this page's entry comes from.
     */
    @Override
    public void onClick(View view) {
        // requireArguments cannot throw here: this listener is set only after onCreateView found
        // arguments.
        Bundle item = requireArguments();
        Intent intent = new Intent(requireContext(), ViewAllFeesActivity.class);
        intent.putExtra("studentDetails", item.getString("studentInfo"));
        intent.putExtra("feesType", item.getString("feeType"));
        startActivity(intent);
    }
}
