/*
 * Handles the store product load for StoreFragment. It first checks that the answer still belongs
 * to the latest request and view, then parses the products and copies the store settings into the
 * fragment. Next it rebuilds the cart against the new product objects and refreshes the page.
 * fragment and binding must be set before the request completes, because isCurrent reads both.
 */
package unnamed;

import android.view.View;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The store-products.php answer: {"status":"success","store_open":true,"store_name":..,
 * "online_payment_enabled":..,"gateway_charge_percent":..,"gst_percent":..,"categories":[..],
 * "products":[..]}. An answer to an older load (another requestId or view) is ignored. Cart lines
 * are matched to the fresh products by id, so the cart and the grid share one object per product;
 * lines whose product is gone are dropped.
 */
public final class StoreProductsCallback implements ResponseListener {
    public final int kind;
    public StoreFragment fragment;
    public StoreViews binding;
    /**
     * Holds the fragment's productsRequestId from when this load began; isCurrent compares the two
     * to tell whether a newer load has replaced this one.
     */
    public int requestId;

    public StoreProductsCallback(int kind, int requestId) {
        this.kind = kind;
        this.requestId = requestId;
    }

    private boolean isCurrent() {
        // Stale when the view is gone (binding null), was recreated (another StoreViews object) or
        // a later load changed the counter; a stale answer must not touch views that are no longer
        // shown.
        return fragment.binding != null && fragment.binding == binding && fragment.productsRequestId == requestId;
    }

    @Override
    public void onResponse(String body) {
        if (!isCurrent()) return;
        // The spinner is hidden before parsing, so it is gone whether the store turns out closed,
        // broken or loaded.
        binding.storeProgressBar.setVisibility(View.GONE);
        JSONObject answer;
        ArrayList<CartItem> products = new ArrayList<>();
        try {
            answer = new JSONObject(body);
            // A missing or false store_open counts as closed; only an explicit true goes on to the
            // product list.
            if (!answer.optBoolean("store_open", false)) {
                fragment.showStoreClosed(binding);
                return;
            }
            // getJSONArray throws when products is missing or not an array, and the catch turns
            // that into the error message, as it does for a body that isn't JSON.
            JSONArray rows = answer.getJSONArray("products");
            for (int i = 0; i < rows.length(); i++) products.add(CartItem.fromJson(rows.getJSONObject(i)));
        } catch (Exception e) {
            fragment.showStoreError(binding, "The store sent an unexpected answer. Please try again.");
            return;
        }
        // Settings are read only after parsing succeeded, so a bad answer leaves the previous
        // values in place; a missing store_name keeps the current name.
        fragment.storeName = answer.optString("store_name", fragment.storeName);
        fragment.onlinePaymentEnabled = answer.optBoolean("online_payment_enabled", false);
        fragment.gatewayChargePercent = answer.optDouble("gateway_charge_percent", 0.0d);
        fragment.gstPercent = answer.optDouble("gst_percent", 0.0d);

        HashMap<Integer, CartItem> byId = new HashMap<>();
        for (CartItem product : products) byId.put(product.id, product);
        // The cart is copied first because it is cleared and refilled in the loop, and the
        // LinkedHashMap keeps the original line order. Example: cart {5: qty 2, 9: qty 1} with
        // fresh products 5 and 7 gives cart {5: qty 2} holding the new object for id 5.
        LinkedHashMap<Integer, CartItem> saved = new LinkedHashMap<>(fragment.cart);
        fragment.cart.clear();
        for (CartItem line : saved.values()) {
            CartItem product = byId.get(line.id);
            if (product == null) continue;
            // Moving the quantity onto the fresh object lets the grid row and the cart line show
            // the same count.
            product.cartQuantity = line.cartQuantity;
            fragment.cart.put(product.id, product);
        }
        fragment.products.clear();
        fragment.products.addAll(products);

        // The page is refreshed only after both the product list and the cart are rebuilt.
        fragment.storeOpen = true;
        binding.btnStoreRetry.setVisibility(View.GONE);
        fragment.updateStoreVisibility();
        fragment.populateCategoryChips(answer.optJSONArray("categories"));
        fragment.filterProducts();
        fragment.saveCart();
        fragment.updateCartSummary();
    }

    @Override
    public void onError(String message) {
        // Errors from a stale request are dropped, just as stale answers are.
        if (!isCurrent()) return;
        binding.storeProgressBar.setVisibility(View.GONE);
        fragment.showStoreError(binding, message);
    }
}
