/*
 * Holds the lookups for both product row layouts in one holder class. ProductAdapter can then bind
 * grid rows and cart rows through the same fields, and a null field tells it which controls a row
 * has.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * One product row of ProductAdapter. Grid rows (item_store_product) have the add button and the
 * stock line; cart rows (item_cart_product) have the remove button and the line total. Views a
 * layout lacks stay null.
 */
public final class RowPosition extends Positioned {
    public final TextView name;
    public final TextView details;
    public final TextView price;
    public final TextView quantity;
    public final View minusButton;
    public final View plusButton;
    public final TextView stock;
    public final View addButton;
    public final View quantityLayout;
    public final View removeButton;
    public final TextView lineTotal;

    /**
     * Every id is looked up on every row whatever its layout. findViewById returns null for ids
     * the inflated layout lacks, which is how grid rows end up without removeButton and lineTotal,
     * and cart rows without addButton and stock.
     */
    public RowPosition(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.txtProductName);
        details = itemView.findViewById(R.id.txtProductDetails);
        price = itemView.findViewById(R.id.txtProductPrice);
        quantity = itemView.findViewById(R.id.txtQuantity);
        minusButton = itemView.findViewById(R.id.btnQuantityMinus);
        plusButton = itemView.findViewById(R.id.btnQuantityPlus);
        stock = itemView.findViewById(R.id.txtProductStock);
        addButton = itemView.findViewById(R.id.btnAddToCart);
        quantityLayout = itemView.findViewById(R.id.layoutQuantity);
        removeButton = itemView.findViewById(R.id.btnRemoveFromCart);
        lineTotal = itemView.findViewById(R.id.txtLineTotal);
    }
}
