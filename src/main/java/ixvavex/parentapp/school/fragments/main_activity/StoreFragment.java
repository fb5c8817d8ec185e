/*
 * Runs a parent-facing school store screen. It requests the children list and the product list,
 * filters products by category chip and search text, and keeps a cart saved per account in
 * SharedPreferences. The cart bottom sheet places orders either paid at school or online through
 * Razorpay Checkout, and a full-screen dialog lists past orders. The shared state includes the
 * cart map, the product list, the storeOpen flag that gates cart actions, and request ids that
 * travel with each call. Setup runs in order: onCreateView binds views and restores the cart, then
 * onResume fetches data and rechecks any pending payment, and response callbacks call back into
 * these methods.
 */
package ixvavex.parentapp.school.fragments.main_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.razorpay.Checkout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Api30InsetsController;
import unnamed.Api35InsetsController;
import unnamed.ApiClient;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ApplyInsetsListener;
import unnamed.BaseFragment;
import unnamed.CartBottomSheet;
import unnamed.CartItem;
import unnamed.CartItemListener;
import unnamed.CartSheetViews;
import unnamed.CategoryChipListener;
import unnamed.DecorViewWrapper;
import unnamed.DialogDismissListener;
import unnamed.Errors;
import unnamed.EventStoreTask;
import unnamed.InsetsSupport;
import unnamed.LayoutChangeHandler;
import unnamed.LegacyInsetsController;
import unnamed.OrderRetryListener;
import unnamed.OrdersAdapter;
import unnamed.OrdersDialogViews;
import unnamed.OrdersRefreshListener;
import unnamed.OrdersResponseListener;
import unnamed.PaddingState;
import unnamed.PaymentMethodListener;
import unnamed.PaymentValidator;
import unnamed.PaymentVerifyListener;
import unnamed.PhoneTextWatcher;
import unnamed.PlaceOrderClickListener;
import unnamed.ProductAdapter;
import unnamed.StoreClickListener;
import unnamed.StoreProductsCallback;
import unnamed.StoreViews;
import unnamed.ViewFinder;
import unnamed.WindowSupport;

/**
 * Holds the whole store state as public fields, and passes this fragment into its listener and
 * callback objects.
 */
public class StoreFragment extends BaseFragment {
    /**
     * Captured in onCreateView and kept after the view is destroyed, so toasts, preferences and
     * API clients can still reach the activity.
     */
    public FragmentActivity hostActivity = null;

    /**
     * Null before onCreateView and after onDestroyView, and most methods return early when it is
     * null.
     */
    public StoreViews binding = null;

    /**
     * An account-scoped preferences file that holds the "cart" JSON array and the
     * "pending_payment" record.
     */
    public SharedPreferences prefs = null;
    public ProductAdapter productAdapter = null;
    /**
     * The full product list; filterProducts derives the visible subset from it and never changes
     * it.
     */
    public final ArrayList<CartItem> products = new ArrayList<>();
    /**
     * Keyed by product id. Insertion order is kept, so both the saved JSON and the cart sheet list
     * items in the order they were first added. updateCartQuantity limits it to 30 distinct ids.
     */
    public final LinkedHashMap<Integer, CartItem> cart = new LinkedHashMap<>();
    public CartBottomSheet cartBottomSheet = null;
    public Dialog ordersDialog = null;
    /**
     * Stays empty until the children data fills it, and showCartSheet refuses to open while it is
     * empty.
     */
    public String studentId = "";
    public String studentName = "";
    public String studentClass = "";
    /**
     * "all" is the sentinel that matches every product. populateCategoryChips resets the value to
     * "all" when the chosen category is no longer offered.
     */
    public String selectedCategory = "all";
    /**
     * Tested with contains against lowercased product text, so only lowercase queries can match;
     * an empty query matches everything.
     */
    public String searchQuery = "";
    public String storeName = "School Store";
    public boolean onlinePaymentEnabled = false;
    /**
     * While true, showCartSheet does nothing and showStoreClosed leaves an open cart sheet in
     * place.
     */
    public boolean isPlacingOrder = false;
    /**
     * Prevents overlapping verify requests. verifyPendingPayment sets it before posting and clears
     * it when the stored record cannot be parsed.
     */
    public boolean paymentVerifying = false;
    /**
     * Gates cart changes, filtering and the cart sheet. onCreateView, loadProducts,
     * showStoreClosed and showStoreError all set it to false.
     */
    public boolean storeOpen = false;
    /**
     * A percentage of the subtotal, for example 2.0 for two percent. It applies only when online
     * payment is selected.
     */
    public double gatewayChargePercent = 0.0d;
    /**
     * A percentage applied to the gateway charge, not to the subtotal.
     */
    public double gstPercent = 0.0d;
    /**
     * Incremented on every loadProducts call and in onDestroyView. Each product callback receives
     * the value current when its request was sent.
     */
    public int productsRequestId = 0;
    /**
     * Incremented on every loadOrders call and passed to the orders listener along with that
     * request.
     */
    public int ordersRequestId = 0;

    /**
     * Inflates the layout and looks up each required view; the first missing one fails with its
     * resource name. It then restores the saved cart, sets up the grid and listeners, and starts
     * with the store hidden.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = requireActivity();

        // Scope the cart to the logged-in account.
        SharedPreferences auth = hostActivity.getSharedPreferences(hostActivity.getPackageName(), Context.MODE_PRIVATE);
        // Each account phone number gets its own preferences file, so switching accounts shows
        // that account's own cart.
        prefs = hostActivity.getSharedPreferences("school_store_"
                + auth.getString("phone_number", ""), Context.MODE_PRIVATE);

        View view = inflater.inflate(R.layout.fragment_store, container, false);
        int id;
        // A missing view breaks out of this labeled block to the Errors.fail call below. The id
        // variable still holds the id just looked up, so the message names the view that was
        // missing.
        bind:
        {
            id = R.id.btnStoreRetry;
            MaterialButton btnStoreRetry = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (btnStoreRetry == null) break bind;
            id = R.id.btnViewCartBar;
            TextView btnViewCartBar = (TextView) ViewFinder.findChildViewById(view, id);
            if (btnViewCartBar == null) break bind;
            id = R.id.btnViewOrders;
            MaterialButton btnViewOrders = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (btnViewOrders == null) break bind;
            id = R.id.cardFloatingCart;
            MaterialCardView cardFloatingCart = (MaterialCardView) ViewFinder.findChildViewById(view, id);
            if (cardFloatingCart == null) break bind;
            id = R.id.chipGroupCategories;
            ChipGroup chipGroupCategories = (ChipGroup) ViewFinder.findChildViewById(view, id);
            if (chipGroupCategories == null) break bind;
            id = R.id.chipGroupChildren;
            ChipGroup chipGroupChildren = (ChipGroup) ViewFinder.findChildViewById(view, id);
            if (chipGroupChildren == null) break bind;
            id = R.id.etStoreSearch;
            EditText etStoreSearch = (EditText) ViewFinder.findChildViewById(view, id);
            if (etStoreSearch == null) break bind;
            id = R.id.layoutNoProducts;
            LinearLayout layoutNoProducts = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutNoProducts == null) break bind;
            id = R.id.layoutStoreSearch;
            LinearLayout layoutStoreSearch = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutStoreSearch == null) break bind;
            id = R.id.rvProducts;
            RecyclerView rvProducts = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (rvProducts == null) break bind;
            id = R.id.scrollCategoryChips;
            HorizontalScrollView scrollCategoryChips = (HorizontalScrollView) ViewFinder.findChildViewById(view, id);
            if (scrollCategoryChips == null) break bind;
            id = R.id.scrollChildSelector;
            LinearLayout scrollChildSelector = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (scrollChildSelector == null) break bind;
            id = R.id.storeProgressBar;
            ProgressBar storeProgressBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
            if (storeProgressBar == null) break bind;
            id = R.id.storeSwipeRefresh;
            SwipeRefreshLayout storeSwipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
            if (storeSwipeRefresh == null) break bind;
            id = R.id.txtCartBarItemsCount;
            TextView txtCartBarItemsCount = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtCartBarItemsCount == null) break bind;
            id = R.id.txtCartBarTotal;
            TextView txtCartBarTotal = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtCartBarTotal == null) break bind;
            id = R.id.txtSelectedChildHint;
            TextView txtSelectedChildHint = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtSelectedChildHint == null) break bind;
            id = R.id.txtStoreEmptyHint;
            TextView txtStoreEmptyHint = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtStoreEmptyHint == null) break bind;
            id = R.id.txtStoreEmptyTitle;
            TextView txtStoreEmptyTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtStoreEmptyTitle == null) break bind;

            // The layout root must be a CoordinatorLayout, or this cast fails.
            binding = new StoreViews((CoordinatorLayout) view, btnStoreRetry, btnViewCartBar, btnViewOrders,
                    cardFloatingCart, chipGroupCategories, chipGroupChildren, etStoreSearch, layoutNoProducts,
                    layoutStoreSearch, rvProducts, scrollCategoryChips, scrollChildSelector, storeProgressBar,
                    storeSwipeRefresh, txtCartBarItemsCount, txtCartBarTotal, txtSelectedChildHint,
                    txtStoreEmptyHint, txtStoreEmptyTitle);

            // The cart map outlives the view, so it is cleared first to make the restored cart
            // match the saved JSON exactly.
            cart.clear();
            try {
                // Rows whose cart_quantity is missing or zero come back as 0 from optInt and are
                // skipped.
                JSONArray stored = new JSONArray(prefs.getString("cart", "[]"));
                for (int i = 0; i < stored.length(); i++) {
                    JSONObject row = stored.getJSONObject(i);
                    CartItem item = CartItem.fromJson(row);
                    item.cartQuantity = row.optInt("cart_quantity");
                    if (item.cartQuantity > 0) cart.put(item.id, item);
                }
            } catch (Exception corruptCart) {
                // A stored cart that cannot be parsed is removed, so the next restore starts from
                // an empty array.
                prefs.edit().remove("cart").apply();
            }

            productAdapter = new ProductAdapter(hostActivity, this);
            // The value is the screen width in dp. For example, 411 dp at font scale 1.0 gives
            // (411-16)/220 = 1.79, so 1 column; 800 dp gives 3.56, capped at 3; 600 dp at font
            // scale 1.3 gives 584/286 = 2.04, so 2 columns.
            float density = getResources().getConfiguration().screenWidthDp;
            // Font scales below 1 are treated as 1, so columns never get narrower than 220 dp.
            float columnWidth = 220f * Math.max(1f, getResources().getConfiguration().fontScale);
            int spanCount = Math.min(3, Math.max(1, (int) ((density - 16) / columnWidth)));
            binding.rvProducts.setLayoutManager(new GridLayoutManager(hostActivity, spanCount));
            binding.rvProducts.setAdapter(productAdapter);
            // Requiring a selection keeps one chip checked at all times, so the user cannot
            // uncheck a chip and leave the group empty.
            binding.chipGroupChildren.setSelectionRequired(true);
            binding.chipGroupCategories.setSelectionRequired(true);

            binding.storeSwipeRefresh.setOnRefreshListener(new ApplyInsetsListener(this, 14));
            binding.btnStoreRetry.setOnClickListener(new StoreClickListener(this, 0));
            binding.cardFloatingCart.setOnClickListener(new StoreClickListener(this, 1));

            binding.cardFloatingCart.addOnLayoutChangeListener(new LayoutChangeHandler(this, 4));

            binding.btnViewCartBar.setOnClickListener(new StoreClickListener(this, 2));
            binding.btnViewOrders.setOnClickListener(new StoreClickListener(this, 3));
            binding.etStoreSearch.addTextChangedListener(new PhoneTextWatcher(this, 2));

            // Keep the store closed until fresh data is loaded.
            storeOpen = false;
            // Hides the store controls before any data arrives. updateCartSummary then keeps the
            // floating cart hidden while storeOpen is false, even if the restored cart has items.
            updateStoreVisibility();
            updateCartSummary();

            return binding.root;
        }
        // Reached only by a break out of the bind block. The null return follows Errors.fail.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Dismisses the cart sheet and orders dialog, detaches the payment callback from MainActivity,
     * and drops the binding so guarded methods stop touching views.
     */
    @Override
    public final void onDestroyView() {
        // Dismiss any open dialogs
        if (cartBottomSheet != null) cartBottomSheet.dismiss();
        if (ordersDialog != null) ordersDialog.dismiss();
        // Clear the payment callback
        if (hostActivity instanceof MainActivity) {
            ((MainActivity) hostActivity).paymentCallback = null;
        }
        // Once this is null, every method that checks binding becomes a no-op for callbacks that
        // arrive later.
        binding = null;
        // Ignore product responses that are still in flight
        productsRequestId++;
        super.onDestroyView();
    }

    /**
     * Each resume fetches the children and products again, so coming back from payment or another
     * screen shows current data. The pending-payment check then runs only if isFragmentReady
     * passes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            new ApiClient(hostActivity).get(buildApiUrl("/api/parent/get/children/get-children.php"), new AppPreferences(25, this, binding));
            loadProducts();
        }
        if (prefs != null) verifyPendingPayment();
    }

    /**
     * Returns {subtotal, gateway, gst, total} in paise, or null after PaymentValidator.fail. For
     * example, 12345 at 2% and 18%: gateway 246.90 rounds to 247, GST 44.442, and total 12636.342
     * rounds to 12636, so GST becomes 12636-12345-247 = 44.
     */
    public final long[] computeCharges(boolean onlineSelected) {
        long subtotal = cartSubtotal();
        double gatewayPercent = gatewayChargePercent;
        double gstRate = gstPercent;
        if (subtotal < 0) {
            PaymentValidator.fail("Invalid cart total");
            return null;
        }
        // Paying at school skips rate validation and adds no charges.
        if (!onlineSelected) return new long[]{subtotal, 0, 0, subtotal};
        // NaN, infinite or negative rates are rejected only for online payment.
        if (!Double.isFinite(gatewayPercent) || !Double.isFinite(gstRate) || gatewayPercent < 0 || gstRate < 0) {
            PaymentValidator.fail("Invalid payment charges");
            return null;
        }

        // Charges are computed in paise; GST applies to the gateway charge, rounded half-up.
        java.math.BigDecimal sub = java.math.BigDecimal.valueOf(subtotal);
        // movePointLeft(2) divides by 100 exactly, so nothing is rounded until the setScale calls.
        java.math.BigDecimal gateway = sub.multiply(java.math.BigDecimal.valueOf(gatewayPercent)).movePointLeft(2);
        java.math.BigDecimal gst = gateway.multiply(java.math.BigDecimal.valueOf(gstRate)).movePointLeft(2);
        // longValueExact throws ArithmeticException if the rounded amount does not fit in a long.
        long gatewayCharge = gateway.setScale(0, java.math.RoundingMode.HALF_UP).longValueExact();
        long total = sub.add(gateway).add(gst).setScale(0, java.math.RoundingMode.HALF_UP).longValueExact();
        // GST is taken as the remainder, so the three parts always add up exactly to the rounded
        // total, even after rounding each part on its own.
        long gstCharge = total - subtotal - gatewayCharge;

        return new long[]{subtotal, gatewayCharge, gstCharge, total};
    }

    /**
     * Rebuilds every category chip, with "All Items" first and then the server categories in
     * order. A null array leaves only "All Items".
     */
    public final void populateCategoryChips(JSONArray categories) {
        if (binding == null) return;
        binding.chipGroupCategories.removeAllViews();
        ArrayList<String> values = new ArrayList<>();
        values.add("all");
        if (categories != null) for (int i = 0; i < categories.length(); i++) values.add(categories.optString(i));
        // For example, if "Books" was selected and the new list is only ["Uniform"], the selection
        // falls back to "all" so a chip stays checked.
        if (!values.contains(selectedCategory)) selectedCategory = "all";
        for (String value : values) {
            Chip chip = new Chip(hostActivity, null);
            chip.setId(View.generateViewId());
            chip.setCheckable(true);
            chip.setText(value.equals("all") ? "All Items" : value);
            binding.chipGroupCategories.addView(chip);
            // The checked state is set before the listener is attached, so the initial check does
            // not fire CategoryChipListener.
            chip.setChecked(selectedCategory.equals(value));
            chip.setOnCheckedChangeListener(new CategoryChipListener(this, value));

        }
    }

    /**
     * Zeroes quantities on the product list as well, so grid rows show 0. The empty cart is saved
     * even without a view, but the UI refresh needs binding.
     */
    public final void clearCart() {
        for (CartItem p : products) p.cartQuantity = 0;
        cart.clear();
        saveCart();
        if (binding != null) {
            productAdapter.refresh();
            updateCartSummary();
        }
    }

    /**
     * Does nothing unless the store is open. A product shows when its category matches and its
     * combined name, sku and category text contains the query. For example, "Blue Pen", "PN-01"
     * and "Stationery" become "blue pen pn-01 stationery", which the query "pn" matches.
     */
    public final void filterProducts() {
        if (binding == null || productAdapter == null || !storeOpen) return;

        ArrayList<CartItem> visible = new ArrayList<>();

        for (CartItem p : products) {
            // Locale.ROOT gives the same lowercase result whatever the device language is.
            String searchableText = (p.name + " " + p.sku + " " + p.category).toLowerCase(Locale.ROOT);
            boolean categoryMatch = selectedCategory.equals("all") || selectedCategory.equals(p.category);
            if (categoryMatch && searchableText.contains(searchQuery)) {
                visible.add(p);
            }
        }
        productAdapter.items = visible;
        productAdapter.refresh();
        // The empty-state text tells apart a store with no products from a search with no matches.
        boolean noProducts = products.isEmpty();
        binding.txtStoreEmptyTitle.setText(noProducts ? "No products available" : "No matching products");
        binding.txtStoreEmptyHint.setText(noProducts ? "Products will appear when the school adds them." : "Try another search or choose All Items.");
        binding.layoutNoProducts.setVisibility(visible.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Expects order_number, razorpay_order_id, razorpay_key_id and total_paise in the server
     * response. The pending record is saved before Checkout opens, so a later verifyPendingPayment
     * can still find the order.
     */
    public final void startOnlinePayment(JSONObject response) {
        // Without a ready view or a MainActivity host, no payment sheet opens and the user is sent
        // to My Orders instead.
        if (!isFragmentReady() || !(hostActivity instanceof MainActivity)) {
            showToast("Open My Orders to continue payment.");
            return;
        }

        String orderNumber = response.optString("order_number");
        String providerOrderId = response.optString("razorpay_order_id");
        try {
            JSONObject pending = new JSONObject();
            pending.put("order_number", orderNumber);
            pending.put("razorpay_order_id", providerOrderId);
            // commit writes synchronously, so the record is on disk before the payment screen
            // takes over.
            prefs.edit().putString("pending_payment", pending.toString()).commit();

            MainActivity activity = (MainActivity) hostActivity;
            // On success the callback re-verifies from the stored record; on error it offers My
            // Orders. It is cleared in onDestroyView so a late result does not reach a dead view.
            activity.paymentCallback = new OrderPaymentCallback(this, orderNumber);
            Checkout checkout = new Checkout();
            // getString and getLong throw when a key is missing. The catch then clears the
            // callback, but the pending record stays stored.
            checkout.setKeyID(response.getString("razorpay_key_id"));
            JSONObject options = new JSONObject();
            options.put("name", storeName);
            options.put("description", "Store order " + orderNumber);
            options.put("currency", "INR");
            // Razorpay expects the amount in paise, the smallest unit of INR.
            options.put("amount", response.getLong("total_paise"));
            options.put("order_id", providerOrderId);
            JSONObject prefill = new JSONObject();
            SharedPreferences auth = hostActivity.getSharedPreferences(hostActivity.getPackageName(), Context.MODE_PRIVATE);
            // Prefills the contact with the same phone number that scopes the preferences file.
            prefill.put("contact", auth.getString("phone_number", ""));
            options.put("prefill", prefill);
            checkout.open(hostActivity, options);
        } catch (Exception e) {
            ((MainActivity) hostActivity).paymentCallback = null;
            showToast("Unable to open payment. Continue from My Orders.");
        }
    }

    /**
     * Takes a fresh request id, shows the loader and hides the empty layout before the request
     * goes out.
     */
    public final void loadOrders(OrdersDialogViews views, OrdersAdapter adapter, Dialog dialog) {
        int requestId = ++ordersRequestId;
        ((ProgressBar) views.loader).setVisibility(View.VISIBLE);
        ((LinearLayout) views.emptyLayout).setVisibility(View.GONE);
        new ApiClient(hostActivity).get(buildApiUrl("/api/parent/get/inventory/my-orders.php"), new OrdersResponseListener(this, dialog, requestId, views, adapter));
    }

    /**
     * Converts paise to rupees with en-IN grouping; for example, 123456 becomes "₹1,234.56".
     */
    public static String formatPaise(long amount) {
        return String.format(Locale.forLanguageTag("en-IN"), "₹%,.2f", amount / 100.0d);
    }

    /**
     * Puts the orders dialog into its error state: it stops both spinners, hides the list and
     * shows the message with a retry button.
     */
    public static void showOrdersError(OrdersDialogViews views, String message) {
        ((ProgressBar) views.loader).setVisibility(View.GONE);
        ((SwipeRefreshLayout) views.swipeRefresh).setRefreshing(false);
        ((RecyclerView) views.recycler).setVisibility(View.GONE);
        ((TextView) views.emptyTitle).setText("Could not load orders");
        ((TextView) views.emptyHelp).setText(message);
        ((MaterialButton) views.retryButton).setVisibility(View.VISIBLE);
        ((LinearLayout) views.emptyLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Recursion is needed because disabling a ViewGroup does not disable its children. Descendants
     * are visited depth-first.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setEnabledRecursive(group.getChildAt(i), enabled);
        }
    }

    /**
     * Hides the store and shows the progress bar before requesting. The callback gets this
     * fragment, the current binding and the new request id.
     */
    public final void loadProducts() {
        if (binding == null) return;
        int requestId = ++productsRequestId;
        storeOpen = false;
        updateStoreVisibility();
        binding.storeProgressBar.setVisibility(View.VISIBLE);
        binding.layoutNoProducts.setVisibility(View.GONE);
        binding.btnStoreRetry.setVisibility(View.GONE);

        ApiClient client = new ApiClient(hostActivity);
        String url = buildApiUrl("/api/parent/get/inventory/store-products.php");
        StoreProductsCallback callback = new StoreProductsCallback(0, 0);
        callback.fragment = this;
        callback.binding = binding;
        callback.requestId = requestId;
        client.get(url, callback);
    }

    /**
     * Does not write qty into p; the cart stores p itself, so its cartQuantity is whatever the
     * caller set. Ignored while the store is closed.
     */
    public final void updateCartQuantity(CartItem p, int qty) {

        if (!storeOpen) return;
        // With 30 distinct ids already in the cart, a new product is rejected and its quantity
        // reset to 0 so the grid undoes the change. Raising a product already in the cart is still
        // allowed.
        if (qty > 0 && !cart.containsKey(p.id) && cart.size() >= 30) {
            p.cartQuantity = 0;
            productAdapter.refresh();
            showToast("You can select up to 30 different products per order.");
            return;
        }
        if (qty > 0) cart.put(p.id, p);
        else cart.remove(p.id);
        updateCartSummary();
        saveCart();
    }

    /**
     * Posts the stored record to verify-order-payment.php once it contains razorpay_signature;
     * otherwise it adds action "check" and posts to order-payment.php. The listener receives the
     * original stored text, which has no action field.
     */
    public final void verifyPendingPayment() {
        if (paymentVerifying || !isFragmentReady()) return;
        String pendingJson = prefs.getString("pending_payment", "");
        // An empty string means no online payment is waiting to be checked.
        if (pendingJson.isEmpty()) return;
        try {
            JSONObject pending = new JSONObject(pendingJson);
            boolean hasRazorpay = pending.has("razorpay_signature");
            if (!hasRazorpay) pending.put("action", "check");
            paymentVerifying = true;
            new ApiClient(hostActivity).post(
                    buildApiUrl("/api/parent/post/inventory/" + (hasRazorpay ? "verify-order-payment.php" : "order-payment.php")),
                    pending.toString(),
                    new PaymentVerifyListener(this, pendingJson, hasRazorpay)
            );
        } catch (Exception invalid) {
            // A stored record that cannot be parsed leaves the flag false and the record in place.
            paymentVerifying = false;
        }
    }

    /**
     * Writes the same keys that onCreateView reads back through CartItem.fromJson, plus
     * cart_quantity. apply saves in the background, and a JSON error shows a message instead of
     * throwing.
     */
    public final void saveCart() {
        try {
            JSONArray array = new JSONArray();
            for (CartItem item : cart.values()) {
                JSONObject object = new JSONObject();
                object.put("id", item.id);
                object.put("name", item.name);
                object.put("sku", item.sku);
                object.put("category", item.category);
                object.put("unit", item.unit);
                object.put("selling_price_paise", item.sellingPricePaise);
                object.put("selling_price", item.sellingPrice);
                object.put("stock_quantity", item.stockQuantity);
                object.put("cart_quantity", item.cartQuantity);
                array.put(object);
            }
            prefs.edit().putString("cart", array.toString()).apply();
        } catch (Exception e) {
            AppUtils.showMessage(hostActivity, "Unable to save store cart");
        }
    }

    /**
     * Checks its guards in a fixed order: a closed store shows a toast; a running order, an empty
     * cart or a missing view return silently; a missing student shows a loading hint. It then
     * builds and expands the sheet.
     */
    public final void showCartSheet() {
        if (!storeOpen) {
            showToast(getString(R.string.store_closed));
            return;
        }
        if (isPlacingOrder || cart.isEmpty() || !isFragmentReady()) return;
        if (studentId.isEmpty()) {
            showToast("Your child details are still loading. Tap Retry if needed.");
            return;
        }

        cartBottomSheet = new CartBottomSheet(hostActivity);
        // Reuses the cached inflater and creates and caches one when none exists yet.
        LayoutInflater inflater = layoutInflater;
        if (inflater == null) {
            inflater = createLayoutInflater(null);
            layoutInflater = inflater;
        }
        View view = inflater.inflate(R.layout.layout_cart_bottom_sheet, null, false);
        int id;
        bind:
        {
            id = R.id.btnCartClose;
            ImageButton btnCartClose = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnCartClose == null) break bind;
            id = R.id.btnPlaceOrder;
            MaterialButton btnPlaceOrder = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (btnPlaceOrder == null) break bind;
            id = R.id.cartProgressBar;
            ProgressBar cartProgressBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
            if (cartProgressBar == null) break bind;
            id = R.id.etOrderNote;
            TextInputEditText etOrderNote = (TextInputEditText) ViewFinder.findChildViewById(view, id);
            if (etOrderNote == null) break bind;
            id = R.id.rbPayAtSchool;
            // The pay-at-school button is checked only for presence; it is not kept.
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.rbPayOnline;
            RadioButton rbPayOnline = (RadioButton) ViewFinder.findChildViewById(view, id);
            if (rbPayOnline == null) break bind;
            id = R.id.rgPaymentMethod;
            RadioGroup rgPaymentMethod = (RadioGroup) ViewFinder.findChildViewById(view, id);
            if (rgPaymentMethod == null) break bind;
            id = R.id.rvCartItems;
            RecyclerView rvCartItems = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (rvCartItems == null) break bind;
            id = R.id.txtCartGatewayCharge;
            TextView txtCartGatewayCharge = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtCartGatewayCharge == null) break bind;
            id = R.id.txtCartGstCharge;
            TextView txtCartGstCharge = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtCartGstCharge == null) break bind;
            id = R.id.txtCartStudentName;
            TextView txtCartStudentName = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtCartStudentName == null) break bind;
            id = R.id.txtCartSubtotal;
            TextView txtCartSubtotal = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtCartSubtotal == null) break bind;
            id = R.id.txtCartTotal;
            TextView txtCartTotal = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtCartTotal == null) break bind;

            LinearLayout root = (LinearLayout) view;
            CartSheetViews sheetViews = new CartSheetViews(0);
            sheetViews.root = root;
            sheetViews.progressBar = cartProgressBar;
            sheetViews.orderNote = etOrderNote;
            sheetViews.payOnline = rbPayOnline;
            sheetViews.gatewayCharge = txtCartGatewayCharge;
            sheetViews.gstCharge = txtCartGstCharge;
            sheetViews.subtotal = txtCartSubtotal;
            sheetViews.total = txtCartTotal;
            cartBottomSheet.setContentView(root);
            // Tags the sheet root with the student id current when the sheet opened.
            root.setTag(studentId);

            txtCartStudentName.setText("Ordering for: " + studentName + " (" + studentClass + ")");
            rbPayOnline.setVisibility(onlinePaymentEnabled ? View.VISIBLE : View.GONE);
            rgPaymentMethod.setOnCheckedChangeListener(new PaymentMethodListener(this, sheetViews));
            // Fills the charge rows from the radio state at open time; PaymentMethodListener
            // handles later changes.
            bindChargeBreakdown(sheetViews);

            btnCartClose.setOnClickListener(new StoreClickListener(this, 4));

            rvCartItems.setLayoutManager(new LinearLayoutManager(hostActivity));

            // The sheet list is a copy of the cart values taken at open time. It shares the item
            // objects, so quantity changes reach the cart entries.
            rvCartItems.setAdapter(new ProductAdapter(
                    StoreFragment.this.hostActivity,
                    new ArrayList<>(this.cart.values()),
                    new CartItemListener(19, this, sheetViews)
            ));

            btnPlaceOrder.setOnClickListener(new PlaceOrderClickListener(this, sheetViews, cartBottomSheet, 5));

            // After showing, the sheet is forced to 85% of display height (a 2400 px display gives
            // 2040 px) and expanded, creating the behavior first if it does not exist.
            cartBottomSheet.show();

            ViewGroup.LayoutParams p = root.getLayoutParams();
            p.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
            root.setLayoutParams(p);

            if (null == cartBottomSheet.behavior) cartBottomSheet.ensureBehavior();
            cartBottomSheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shows the child selector only when there is more than one child chip. Closing the store
     * hides the floating cart, but opening leaves that to updateCartSummary.
     */
    public final void updateStoreVisibility() {
        if (binding == null) return;
        binding.txtSelectedChildHint.setVisibility(storeOpen ? View.VISIBLE : View.GONE);
        binding.scrollChildSelector.setVisibility(storeOpen && binding.chipGroupChildren.getChildCount() > 1 ? View.VISIBLE : View.GONE);
        binding.layoutStoreSearch.setVisibility(storeOpen ? View.VISIBLE : View.GONE);
        binding.scrollCategoryChips.setVisibility(storeOpen ? View.VISIBLE : View.GONE);
        binding.rvProducts.setVisibility(storeOpen ? View.VISIBLE : View.GONE);
        if (!storeOpen) binding.cardFloatingCart.setVisibility(View.GONE);
    }

    /**
     * Replaces any open orders dialog with a full-screen one drawn edge to edge and padded for
     * system insets. It wires the back, retry and pull-to-refresh actions, then starts loading
     * orders.
     */
    public final void showOrdersDialog() {
        if (!isFragmentReady()) return;
        if (ordersDialog != null && ordersDialog.isShowing()) ordersDialog.dismiss();
        ordersDialog = new Dialog(hostActivity, android.R.style.Theme_Material_Light_NoActionBar);
        LayoutInflater inflater = layoutInflater;
        if (inflater == null) {
            inflater = createLayoutInflater(null);
            layoutInflater = inflater;
        }
        View view = inflater.inflate(R.layout.dialog_store_orders, null, false);
        int id;
        bind:
        {
            id = R.id.btnOrdersBack;
            ImageButton btnOrdersBack = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnOrdersBack == null) break bind;
            id = R.id.btnOrdersRetry;
            MaterialButton btnOrdersRetry = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (btnOrdersRetry == null) break bind;
            id = R.id.layoutNoOrders;
            LinearLayout layoutNoOrders = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutNoOrders == null) break bind;
            id = R.id.ordersLoader;
            ProgressBar ordersLoader = (ProgressBar) ViewFinder.findChildViewById(view, id);
            if (ordersLoader == null) break bind;
            id = R.id.ordersSwipeRefresh;
            SwipeRefreshLayout ordersSwipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
            if (ordersSwipeRefresh == null) break bind;
            id = R.id.rvStoreOrders;
            RecyclerView rvStoreOrders = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (rvStoreOrders == null) break bind;
            id = R.id.txtOrdersEmptyHelp;
            TextView txtOrdersEmptyHelp = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtOrdersEmptyHelp == null) break bind;
            id = R.id.txtOrdersEmptyTitle;
            TextView txtOrdersEmptyTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtOrdersEmptyTitle == null) break bind;

            LinearLayout root = (LinearLayout) view;
            OrdersDialogViews views = new OrdersDialogViews();
            views.retryButton = btnOrdersRetry;
            views.emptyLayout = layoutNoOrders;
            views.loader = ordersLoader;
            views.swipeRefresh = ordersSwipeRefresh;
            views.recycler = rvStoreOrders;
            views.emptyHelp = txtOrdersEmptyHelp;
            views.emptyTitle = txtOrdersEmptyTitle;

            ordersDialog.setContentView(root);
            Window window = ordersDialog.getWindow();
            if (window != null) {
                // Draw edge to edge with light status and navigation bars
                WindowSupport.setDecorFitsSystemWindows(window, false);
                View decorView = window.getDecorView();
                DecorViewWrapper wrapper = new DecorViewWrapper(decorView);
                // Picks the insets controller by API level: 35 and up, 30 and up, or the legacy
                // one for older versions.
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new Api35InsetsController(window, wrapper)
                        : sdk >= Build.VERSION_CODES.R ? new Api30InsetsController(window, wrapper)
                        : new LegacyInsetsController(window, wrapper)).setLightStatusBars(true);
                View decorView1 = window.getDecorView();
                DecorViewWrapper wrapper1 = new DecorViewWrapper(decorView1);
                int sdk1 = Build.VERSION.SDK_INT;
                (sdk1 >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new Api35InsetsController(window, wrapper1)
                        : sdk1 >= Build.VERSION_CODES.R ? new Api30InsetsController(window, wrapper1)
                        : new LegacyInsetsController(window, wrapper1)).setLightNavigationBars(true);
            }

            // Captures the layout's own padding before any insets are applied and passes it to the
            // insets listener.
            PaddingState paddingState = new PaddingState(root.getPaddingLeft(), root.getPaddingTop(),
                    root.getPaddingRight(), root.getPaddingBottom());
            InsetsSupport.setWindowInsetsListener(root, paddingState);

            Dialog dialog = ordersDialog;
            btnOrdersBack.setOnClickListener(new DialogDismissListener(dialog, 1));
            OrdersAdapter adapter = new OrdersAdapter(hostActivity, new EventStoreTask(this, views, dialog, 10));
            rvStoreOrders.setLayoutManager(new LinearLayoutManager(hostActivity));
            rvStoreOrders.setAdapter(adapter);
            btnOrdersRetry.setOnClickListener(new OrderRetryListener(this, views, adapter, dialog, 1));
            ordersSwipeRefresh.setOnRefreshListener(new OrdersRefreshListener(this, views, adapter, dialog, 3));
            dialog.show();
            // Sets the window to match the parent after show, so the dialog fills the screen.
            if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Asks for an insets pass so the listener runs against the window that is now showing.
            root.requestApplyInsets();

            loadOrders(views, adapter, dialog);
            return;
        }
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Resets the store completely: it turns online payment off, empties the products and chips,
     * and clears and saves an empty cart. An open sheet stays up while an order is being placed.
     */
    public final void showStoreClosed(StoreViews binding) {
        storeOpen = false;
        onlinePaymentEnabled = false;
        products.clear();
        productAdapter.items = new ArrayList<>();
        productAdapter.refresh();
        binding.chipGroupCategories.removeAllViews();
        clearCart();
        updateStoreVisibility();
        // If cart sheet is open, dismiss it — store is closed
        if (cartBottomSheet != null && cartBottomSheet.isShowing() && !isPlacingOrder) {
            cartBottomSheet.dismiss();
        }
        binding.txtStoreEmptyTitle.setText(R.string.store_closed);
        binding.txtStoreEmptyHint.setText(R.string.store_closed_help);
        binding.layoutNoProducts.setVisibility(View.VISIBLE);
        binding.btnStoreRetry.setText(R.string.store_check_again);
        binding.btnStoreRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showStoreClosed, this keeps the products and cart and only hides the store behind the
     * message.
     */
    public final void showStoreError(StoreViews binding, String message) {
        storeOpen = false;
        updateStoreVisibility();
        binding.txtStoreEmptyTitle.setText("Store unavailable");
        binding.txtStoreEmptyHint.setText(message);
        binding.layoutNoProducts.setVisibility(View.VISIBLE);
        binding.btnStoreRetry.setText(R.string.store_try_again);
        binding.btnStoreRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the activity rather than the view, so it still works after onDestroyView; it is skipped
     * once the activity is destroyed.
     */
    public final void showToast(String message) {
        if (!hostActivity.isDestroyed()) Toast.makeText(hostActivity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * True only while the view exists, the fragment is attached and the activity is neither
     * finishing nor destroyed.
     */
    public final boolean isFragmentReady() {
        return binding != null && isAdded() && !hostActivity.isFinishing() && !hostActivity.isDestroyed();
    }

    /**
     * Sums price times quantity in paise. For example, 2 × 2500 plus 1 × 1250 gives 6250, shown as
     * ₹62.50.
     */
    public final long cartSubtotal() {
        long subtotal = 0;
        for (CartItem item : cart.values()) subtotal += item.sellingPricePaise * item.cartQuantity;
        return subtotal;
    }

    /**
     * Counts units rather than distinct products, so quantities 2 and 3 show "5 items in cart".
     * The card is hidden when the store is closed or the cart is empty.
     */
    public final void updateCartSummary() {
        if (binding == null) return;
        int quantity = 0;
        for (CartItem item : cart.values()) quantity += item.cartQuantity;
        binding.cardFloatingCart.setVisibility(!storeOpen || quantity == 0 ? View.GONE : View.VISIBLE);
        binding.txtCartBarItemsCount.setText(quantity + (quantity == 1 ? " item in cart" : " items in cart"));
        binding.txtCartBarTotal.setText(formatPaise(cartSubtotal()));
        // Adjust bottom padding so cart FAB bar doesn't hide last row
        adjustCartPadding();
    }

    /**
     * Shows the gateway and GST rows only for online payment. Rate labels drop trailing zeros in
     * plain notation: 2.50 becomes "2.5", 20.0 becomes "20" rather than "2E+1", and a zero rate
     * shows "0".
     */
    public final void bindChargeBreakdown(CartSheetViews v) {

        boolean onlineSelected = ((RadioButton) v.payOnline).isChecked();
        long[] charges = computeCharges(onlineSelected);
        TextView gatewayText = (TextView) v.gatewayCharge;
        TextView gstText = (TextView) v.gstCharge;
        gatewayText.setVisibility(onlineSelected ? View.VISIBLE : View.GONE);
        gstText.setVisibility(onlineSelected ? View.VISIBLE : View.GONE);
        java.math.BigDecimal gatewayRate = java.math.BigDecimal.valueOf(gatewayChargePercent);
        java.math.BigDecimal gstRate = java.math.BigDecimal.valueOf(gstPercent);
        String gatewayLabel = (gatewayRate.signum() == 0 ? new java.math.BigDecimal(java.math.BigInteger.ZERO, 0) : gatewayRate.stripTrailingZeros()).toPlainString();
        String gstLabel = (gstRate.signum() == 0 ? new java.math.BigDecimal(java.math.BigInteger.ZERO, 0) : gstRate.stripTrailingZeros()).toPlainString();
        ((TextView) v.subtotal).setText(getString(R.string.store_product_subtotal, formatPaise(charges[0])));
        gatewayText.setText(getString(R.string.store_gateway_charge, gatewayLabel, formatPaise(charges[1])));
        gstText.setText(getString(R.string.store_gst_charge, gstLabel, formatPaise(charges[2])));
        ((TextView) v.total).setText(formatPaise(charges[3]));
    }

    /**
     * For example, at density 2.0 the base is 24 px; with a visible 120 px card the padding
     * becomes 24 + 120 + 64 = 208 px. The card height reads 0 until it has been laid out.
     */
    public final void adjustCartPadding() {
        if (binding == null) return;
        // Base bottom padding of 12dp, converted to px
        float density = getResources().getDisplayMetrics().density;
        int basePadding = (int) (12 * density);
        if (binding.cardFloatingCart.getVisibility() == View.VISIBLE) {
            int cartBarHeight = binding.cardFloatingCart.getHeight();
            // Add the cart bar height plus a 32dp gap
            int extraSpace = cartBarHeight + (int) (32 * density);
            basePadding += extraSpace;
        }
        binding.rvProducts.setPadding(
                binding.rvProducts.getPaddingLeft(),
                binding.rvProducts.getPaddingTop(),
                binding.rvProducts.getPaddingRight(),
                basePadding
        );
    }

    /**
     * Appends the path to the website_url string resource with no separator added, so each path
     * starts with "/".
     */
    public final String buildApiUrl(String path) {

        return hostActivity.getString(R.string.website_url) + path;
    }

}
