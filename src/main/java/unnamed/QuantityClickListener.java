/*
 * Click handler for one cart row that adjusts a CartItem's quantity according to action: 0
 * increments, 1 decrements, and any other value removes the item. Each path first asks the row for
 * its current position and ignores the click at -1. It then updates the item, the cart's list and
 * the adapter notifications, and reports the change to the cart listener.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public final class QuantityClickListener implements View.OnClickListener {
    public final int action;
    public final CartContext cart;
    public final CartItem item;
    public final RowPosition row;

    public QuantityClickListener(final CartContext cart, final CartItem item, final RowPosition row) {
        // The three-argument constructor always builds a decrement listener.
        this.action = 1;
        this.cart = cart;
        this.item = item;
        this.row = row;
    }
    public QuantityClickListener(final CartContext cart, final RowPosition row, final CartItem item, final int action) {
        this.action = action;
        this.cart = cart;
        this.row = row;
        this.item = item;
    }
    @Override
    public final void onClick(final View view) {
        switch (action) {
            default: {
                final int position = row.getPosition();
                // Removal zeroes the quantity, drops the item from the list, then notifies at that
                // same position, so the list and the notification stay in step.
                if (position != -1) {
                    item.cartQuantity = 0;
                    cart.items.remove(position);
                    cart.notifyItemRemoved(position);
                    cart.listener.onCartChanged();
                    return;
                }
                return;
            }
            case 1: {
                final int quantity = item.cartQuantity;
                final int position = row.getPosition();
                if (position != -1) {
                    // Example: quantity 3 becomes 2 and the row is refreshed. Quantity 1 or less
                    // becomes 0, and the row is removed instead of showing zero.
                    if (quantity <= 1) {
                        item.cartQuantity = 0;
                        cart.items.remove(position);
                        cart.notifyItemRemoved(position);
                    }
                    else {
                        item.cartQuantity = quantity - 1;
                        cart.notifyItemChanged(position);
                    }
                    cart.listener.onCartChanged();
                    return;
                }
                return;
            }
            case 0: {
                if (row.getPosition() != -1) {
                    // The cap is the stock or 1000, whichever is lower. With stock 5 and quantity
                    // 5, the toast reads "Only 5 in stock." and no change is reported; with
                    // quantity 4, the quantity becomes 5.
                    if (item.cartQuantity >= Math.min(item.stockQuantity, 1000)) {
                        Toast.makeText(cart.context, "Only " + item.stockQuantity + " in stock.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        ++item.cartQuantity;
                        cart.notifyItemChanged(row.getPosition());
                        cart.listener.onCartChanged();
                    }
                }
            }
        }
    }
}
