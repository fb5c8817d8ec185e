/*
 * Both modes share the items list and bind name, details, price and quantity the same way. Whether
 * fragment is null decides the row layout and which buttons are wired. In grid mode the list
 * starts empty, and refresh redraws every row after it changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import java.util.ArrayList;

/**
 * Store products in one of two modes. Grid mode (built with the fragment) lists the products
 * with add and +/- buttons that go through StoreFragment.updateCartQuantity. Cart mode (built
 * with a CartItemListener) lists the cart sheet's lines, whose buttons are QuantityClickListeners.
 */
public final class ProductAdapter extends CartContext {
    /**
     * Null in cart mode; this null check is the mode switch in both onCreateViewHolder and
     * onBindViewHolder.
     */
    public final StoreFragment fragment;

    public ProductAdapter(Context context, StoreFragment fragment) {
        super(context, new ArrayList<>(), null);
        this.fragment = fragment;
    }

    public ProductAdapter(Context context, ArrayList<CartItem> items, CartItemListener listener) {
        super(context, items, listener);
        this.fragment = null;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RowPosition onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = fragment != null ? R.layout.item_store_product : R.layout.item_cart_product;
        return new RowPosition(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowPosition holder, int position) {
        CartItem item = items.get(position);
        holder.name.setText(item.name);
        // With no SKU only the unit shows, e.g. "500 g"; otherwise "AB12 · 500 g".
        holder.details.setText(item.sku.isEmpty() ? item.unit : item.sku + " · " + item.unit);
        holder.price.setText(StoreFragment.formatPaise(item.sellingPricePaise));
        holder.quantity.setText(String.valueOf(item.cartQuantity));
        if (fragment == null) {
            // Prices are whole paise, so a 4 999 paise item times 3 gives 14 997 before
            // formatting.
            holder.lineTotal.setText(StoreFragment.formatPaise(item.sellingPricePaise * item.cartQuantity));
            // New listeners on every bind, so each one refers to the item now shown in this
            // recycled row.
            holder.plusButton.setOnClickListener(new QuantityClickListener(this, holder, item, 0));
            holder.minusButton.setOnClickListener(new QuantityClickListener(this, item, holder));
            holder.removeButton.setOnClickListener(new QuantityClickListener(this, holder, item, 2));
            return;
        }
        boolean inStock = item.stockQuantity > 0;
        holder.stock.setText(inStock ? "In stock: " + item.stockQuantity : "Out of stock");
        holder.addButton.setEnabled(inStock);
        // An item already in the cart swaps the add button for the +/- stepper. Add is disabled
        // when out of stock, but + isn't, so changeQuantity checks stock itself.
        holder.addButton.setVisibility(item.cartQuantity > 0 ? View.GONE : View.VISIBLE);
        holder.quantityLayout.setVisibility(item.cartQuantity > 0 ? View.VISIBLE : View.GONE);
        holder.addButton.setOnClickListener(v -> changeQuantity(holder, 1));
        holder.plusButton.setOnClickListener(v -> changeQuantity(holder, 1));
        holder.minusButton.setOnClickListener(v -> changeQuantity(holder, -1));
    }

    /**
     * Grid mode: adds delta to the row's product, at most min(stock, 1000), and hands it to the
     * store's cart.
     */
    private void changeQuantity(RowPosition holder, int delta) {
        // Read at click time rather than captured at bind, so a moved row acts on its current
        // item; NO_POSITION means the row is being removed.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !fragment.storeOpen) return;
        CartItem item = items.get(position);
        int quantity = item.cartQuantity + delta;
        // Only increases are capped. With stock 7 and 7 in the cart, + gives 8, which is more than
        // min(7, 1000), so it is refused; a stock above 1000 caps at 1000.
        if (delta > 0 && quantity > Math.min(item.stockQuantity, 1000)) {
            fragment.showToast("Only " + item.stockQuantity + " in stock.");
            return;
        }
        // Minus at 0 would give -1; the clamp keeps it at 0, and the store is still told the
        // quantity is 0.
        item.cartQuantity = Math.max(0, quantity);
        fragment.updateCartQuantity(item, item.cartQuantity);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
