/*
 * Base for adapters of RowPosition holders, carrying the context, the item list and the cart
 * listener for subclasses. items is not final, so a subclass may replace the list; context and
 * listener stay fixed.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * What a product row's buttons need from their adapter: the context for messages, the listed
 * items, and the listener told about cart changes.
 */
public abstract class CartContext extends RecyclerView.Adapter<RowPosition> {
    public final Context context;
    public ArrayList<CartItem> items;
    public final CartItemListener listener;

    public CartContext(Context context, ArrayList<CartItem> items, CartItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
}
