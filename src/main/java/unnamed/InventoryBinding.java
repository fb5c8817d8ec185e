/*
 * Holds the inventory page's views in final fields, so the fragment reaches them without repeated
 * lookups. The constructor only stores what it is given. Callers must keep the argument order
 * exactly, because most parameters share a type and a swap would still compile.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The inventory page's views (fragment_inventory): summary amounts, the entries list, loading
 * spinner, message, paging and refresh buttons and the due-only filter.
 */
public final class InventoryBinding {
    public final NestedScrollView root;
    public final TextView dueAmount;
    /**
     * Container that gets one child view per inventory entry on the shown page.
     */
    public final LinearLayout entries;
    public final ProgressBar loading;
    public final TextView message;
    public final MaterialButton next;
    /**
     * Checkbox for the due-only filter applied to the listed entries.
     */
    public final MaterialCheckBox onlyDue;
    /**
     * Text that shows the number of the entry page on screen.
     */
    public final TextView entryPage;
    public final TextView paidAmount;
    public final MaterialButton previous;
    public final TextView purchasesAmount;
    public final MaterialButton refresh;
    public final TextView refundedAmount;

    /**
     * Parameters follow the field order above; for instance the three MaterialButton arguments are
     * next, previous and refresh, in that order.
     */
    public InventoryBinding(NestedScrollView root, TextView dueAmount, LinearLayout entries, ProgressBar loading,
            TextView message, MaterialButton next, MaterialCheckBox onlyDue, TextView entryPage, TextView paidAmount,
            MaterialButton previous, TextView purchasesAmount, MaterialButton refresh, TextView refundedAmount) {
        this.root = root;
        this.dueAmount = dueAmount;
        this.entries = entries;
        this.loading = loading;
        this.message = message;
        this.next = next;
        this.onlyDue = onlyDue;
        this.entryPage = entryPage;
        this.paidAmount = paidAmount;
        this.previous = previous;
        this.purchasesAmount = purchasesAmount;
        this.refresh = refresh;
        this.refundedAmount = refundedAmount;
    }
}
