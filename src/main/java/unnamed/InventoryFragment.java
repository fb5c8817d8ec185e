/*
 * Shows one student's inventory history page by page, with totals and a card per entry.
 * onCreateView binds the views and wires the refresh, only-due, previous and next controls to
 * handlers; onResume then loads page 1. loadPage resets the screen, takes a new request id from
 * requestCounter and fetches a URL built by buildInventoryUrl. addEntryView, entryTypeLabel,
 * totalsText and formatRupees turn one JSON entry into a card. onDestroyView bumps the counters
 * and drops the binding, so a load started before it carries a stale id and later loadPage calls
 * return at once.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import ixvavex.parentapp.labbaikenglishschool.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class InventoryFragment extends BaseFragment {

    /**
     * Read from the "student_id" argument in onCreateView; while it is empty, loadPage shows the
     * error state without fetching.
     */
    public String studentId = "";
    /**
     * Prefix that formatRupees puts before every formatted amount.
     */
    public String currencySymbol = "₹";
    public int currentPage = 1;
    public int pageCount = 1;
    /**
     * Raised by each loadPage call and by onDestroyView, so only the newest load holds the current
     * value.
     */
    public int requestCounter = 0;
    public int detachCounter = 0;

    public ApiClient api;

    public InventoryDialog loadingDialog;

    /**
     * Null before onCreateView finishes and after onDestroyView; loadPage checks this before
     * touching any view.
     */
    public InventoryBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inventory, container, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.inventoryDueAmount;
        // Each missingId assignment comes before its lookup, so a failure names the first absent
        // view; if inventoryNext is absent, the message names inventoryNext.
        TextView dueAmount = (TextView) ViewFinder.findChildViewById(root, R.id.inventoryDueAmount);
        if (dueAmount != null) {
            missingId = R.id.inventoryEntries;
            LinearLayout entries = (LinearLayout) ViewFinder.findChildViewById(root, R.id.inventoryEntries);
            if (entries != null) {
                missingId = R.id.inventoryLoading;
                ProgressBar loading = (ProgressBar) ViewFinder.findChildViewById(root, R.id.inventoryLoading);
                if (loading != null) {
                    missingId = R.id.inventoryMessage;
                    TextView message = (TextView) ViewFinder.findChildViewById(root, R.id.inventoryMessage);
                    if (message != null) {
                        missingId = R.id.inventoryNext;
                        MaterialButton next = (MaterialButton) ViewFinder.findChildViewById(root, R.id.inventoryNext);
                        if (next != null) {
                            missingId = R.id.inventoryOnlyDue;
                            MaterialCheckBox onlyDue = (MaterialCheckBox) ViewFinder.findChildViewById(root,
                                    R.id.inventoryOnlyDue);
                            if (onlyDue != null) {
                                missingId = R.id.inventoryPage;
                                TextView entryPage = (TextView) ViewFinder.findChildViewById(root, R.id.inventoryPage);
                                if (entryPage != null) {
                                    missingId = R.id.inventoryPaidAmount;
                                    TextView paidAmount = (TextView) ViewFinder.findChildViewById(root,
                                            R.id.inventoryPaidAmount);
                                    if (paidAmount != null) {
                                        missingId = R.id.inventoryPrevious;
                                        MaterialButton previous = (MaterialButton) ViewFinder.findChildViewById(root,
                                                R.id.inventoryPrevious);
                                        if (previous != null) {
                                            missingId = R.id.inventoryPurchasesAmount;
                                            TextView purchasesAmount = (TextView) ViewFinder.findChildViewById(root,
                                                    R.id.inventoryPurchasesAmount);
                                            if (purchasesAmount != null) {
                                                missingId = R.id.inventoryRefresh;
                                                MaterialButton refresh = (MaterialButton) ViewFinder.findChildViewById(
                                                        root, R.id.inventoryRefresh);
                                                if (refresh != null) {
                                                    missingId = R.id.inventoryRefundedAmount;
                                                    TextView refundedAmount = (TextView) ViewFinder.findChildViewById(
                                                            root, R.id.inventoryRefundedAmount);
                                                    if (refundedAmount != null) {
                                                        // The layout's root must be a NestedScrollView, or
                                                        // this cast throws.
                                                        binding = new InventoryBinding((NestedScrollView) root,
                                                                dueAmount, entries, loading, message, next, onlyDue,
                                                                entryPage, paidAmount, previous, purchasesAmount,
                                                                refresh, refundedAmount);

                                                        // requireArguments throws when the fragment has no
                                                        // arguments; a missing key yields "", which later
                                                        // sends loadPage straight to showError.
                                                        studentId = requireArguments().getString("student_id", "");
                                                        api = new ApiClient(requireContext());

                                                        // The three InventoryClickHandler instances differ
                                                        // only by the index 0, 1 or 2 passed with this
                                                        // fragment.
                                                        binding.refresh
                                                                .setOnClickListener(new InventoryClickHandler(this, 0));
                                                        binding.onlyDue
                                                                .setOnCheckedChangeListener(
                                                                        new CheckedChangeHandler(this, 1));
                                                        binding.previous
                                                                .setOnClickListener(new InventoryClickHandler(this, 1));
                                                        binding.next
                                                                .setOnClickListener(new InventoryClickHandler(this, 2));

                                                        return binding.root;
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
        }
        // Reached only when a lookup returned null; the null return follows the ErrorReporter.fail
        // call.
        ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Raising requestCounter here makes the id of any load still in flight stale.
        requestCounter++;
        detachCounter++;

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Cleared after the dialog is dismissed; from now on loadPage returns at once.
        binding = null;

        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen always restarts at page 1 with the
        // current only-due setting.
        loadPage(1);
    }

    public final void addEntryView(JSONObject entry) throws JSONException {
        // Reuses the inherited cached inflater, creating and storing it on first use.
        LayoutInflater entryInflater = layoutInflater;
        if (entryInflater == null) {
            entryInflater = onGetLayoutInflater(null);
            layoutInflater = entryInflater;
        }
        // Inflated against the entries list for its layout params but not attached; it is added
        // only after every field is filled.
        View entryRoot = entryInflater.inflate(R.layout.item_inventory_entry, binding.entries, false);
        int missingId = R.id.entryDetails;
        View details = (MaterialButton) ViewFinder.findChildViewById(entryRoot, R.id.entryDetails);
        if (details != null) {
            missingId = R.id.entryTitle;
            TextView title = (TextView) ViewFinder.findChildViewById(entryRoot, R.id.entryTitle);
            if (title != null) {
                missingId = R.id.entryTotals;
                TextView totals = (TextView) ViewFinder.findChildViewById(entryRoot, R.id.entryTotals);
                if (totals != null) {
                    missingId = R.id.entryType;
                    TextView type = (TextView) ViewFinder.findChildViewById(entryRoot, R.id.entryType);
                    if (type != null) {
                        // The entry layout's root must be a MaterialCardView.
                        MaterialCardView card = (MaterialCardView) entryRoot;

                        // Any missing JSON key throws JSONException before addView, so a bad entry
                        // leaves no partial card behind.
                        final long id = entry.getLong("id");
                        title.setText(formatString(R.string.inventory_entry,
                                id, entry.getString("created_at")));
                        type.setText(entryTypeLabel(entry));
                        totals.setText(totalsText(entry));
                        // The handler keeps this entry's id, so each card's details button is tied
                        // to its own entry.
                        details.setOnClickListener(new EntryDetailsClickHandler(this, id));

                        binding.entries.addView(card);
                        return;
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: "
                .concat(entryRoot.getResources().getResourceName(missingId)));
    }

    public final String entryTypeLabel(JSONObject entry) throws JSONException {
        // Kinds "return" and "gift" get their own labels; any other kind is split on status, so
        // kind "sale" with status "paid" gives the purchase label, while status "returned" gives
        // the returned-purchase label.
        switch (entry.getString("kind")) {
            case "return": return getString(R.string.inventory_return);
            case "gift": return getString(R.string.inventory_gift);
            default: return getString(entry.getString("status").equals("returned")
                    ? R.string.inventory_returned_purchase
                    : R.string.inventory_purchase);
        }
    }

    /**
     * Clears entries, totals and messages and disables all three buttons until a result comes back
     * or showError runs.
     */
    public final void loadPage(int page) {
        if (binding == null) return;

        // Responses carrying an older request id are ignored by the handler
        final int requestId = ++requestCounter;

        binding.entries.removeAllViews();
        binding.message.setText("");
        binding.entryPage.setText("");
        binding.purchasesAmount.setText("-");
        binding.refundedAmount.setText("-");
        binding.paidAmount.setText("-");
        binding.dueAmount.setText("-");
        binding.previous.setEnabled(false);
        binding.next.setEnabled(false);
        binding.refresh.setEnabled(false);
        binding.loading.setVisibility(View.VISIBLE);

        // showError is the only path here that re-enables refresh, so an empty id still leaves the
        // user a way to retry.
        if (studentId.isEmpty()) {
            showError();
            return;
        }

        // For student "42", page 2 and only-due checked, the query adds student_id=42,
        // action=history, page=2 and due=1 to the inventory endpoint.
        String url = Uri.parse(buildInventoryUrl("history")).buildUpon()
                .appendQueryParameter("page", String.valueOf(page))
                .appendQueryParameter("due", binding.onlyDue.isChecked() ? "1" : "0")
                .build().toString();

        api.fetch(url, new ResponseHandler(this, requestId, 4));
    }

    /**
     * BigDecimal.valueOf(paise, 2) moves the decimal point two places, so 123456 becomes 1234.56
     * and prints as "₹1,234.56" with Indian digit grouping; negative amounts keep their minus sign
     * after the symbol.
     */
    public final String formatRupees(long paise) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("en", "IN"));
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return currencySymbol + numberFormat.format(BigDecimal.valueOf(paise, 2));
    }

    /**
     * Leaves previous and next disabled and re-enables only refresh, so a failed load can only be
     * retried, not paged.
     */
    public final void showError() {
        binding.loading.setVisibility(View.GONE);
        binding.refresh.setEnabled(true);
        binding.entries.removeAllViews();
        binding.purchasesAmount.setText("-");
        binding.refundedAmount.setText("-");
        binding.paidAmount.setText("-");
        binding.dueAmount.setText("-");
        binding.previous.setEnabled(false);
        binding.next.setEnabled(false);
        binding.message.setText(R.string.inventory_error);
    }

    public final String totalsText(JSONObject entry) throws JSONException {
        // Return entries show the absolute total, so a stored total of -25000 prints as ₹250.00,
        // followed by the refund and due amounts.
        if (entry.getString("kind").equals("return")) {
            return formatString(R.string.inventory_return_totals,
                    formatRupees(Math.abs(entry.getLong("total_paise"))),
                    formatRupees(entry.getLong("refund_paise")),
                    formatRupees(entry.getLong("due_paise")));
        }
        String totals = formatString(R.string.inventory_bill_totals,
                formatRupees(entry.getLong("total_paise")),
                formatRupees(entry.getLong("net_paid_paise")),
                formatRupees(entry.getLong("due_paise")));

        // Only a positive refund adds a second line; for refund_paise 5000 it adds "₹50.00" after
        // a newline, while zero or below adds nothing.
        if (entry.getLong("refund_paise") > 0L) {
            return totals + "\n" + formatString(R.string.inventory_refund_recorded,
                    formatRupees(entry.getLong("refund_paise")));
        }
        return totals;
    }

    /**
     * Appends a fixed path to the website_url string and adds student_id and action as encoded
     * query parameters; loadPage then adds page and due.
     */
    public final String buildInventoryUrl(String action) {
        return Uri.parse(getString(R.string.website_url) + "/api/parent/get/inventory/get-student-inventory.php")
                .buildUpon()
                .appendQueryParameter("student_id", studentId)
                .appendQueryParameter("action", action)
                .build().toString();
    }

}
