/*
 * Exercises the main screen's store page against the shared fake server: browsing, search and
 * category filters, the cart with its stock and product limits, the cart's survival across a
 * restart, and orders paid at school or online. storePage switches the bottom navigation to the
 * store and waits until the fragment has a binding, the store is open and a child is selected.
 * placeOrder then sends one order through the cart sheet and waits for the request and any payment
 * check to finish. The tests edit server tables and the store map in place to close the store,
 * drop logins or mark payments paid. Checkout.setPayForTests decides how an online payment ends,
 * and tearDown resets it after every test.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.razorpay.Checkout;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.LoginActivity;
import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolapi.SchoolApiServer;

import unnamed.CartItem;

/**
 * The tall-screen qualifier makes the lists high enough that all their rows exist as child views;
 * a RecyclerView only holds views for rows on screen, and row() scans those children without
 * scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class StoreTest {
    /**
     * Logs in as the parent whose two children appear in the store; also used to put a removed
     * login token back.
     */
    private static final String PHONE = "9876543210";
    private SchoolApiServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolApiServer.startShared();
    }

    @After
    public void tearDown() {
        // Clears the payment outcome so that a key set by one test doesn't decide payments in the
        // next.
        Checkout.setPayForTests(null);
    }

    /** The main screen's store page, once it has its products and the parent's children. */
    private static StoreFragment storePage(Activity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navStore);
        // A one-slot array because the lambda can't assign a local variable; the last bound
        // StoreFragment in the manager's list is the one kept.
        StoreFragment[] store = new StoreFragment[1];
        TestSupport.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof StoreFragment && ((StoreFragment) f).binding != null) store[0] = (StoreFragment) f;
            }
            // storeOpen together with a non-empty studentId means both the products and the
            // children have loaded; on a closed store this condition is never met.
            return store[0] != null && store[0].storeOpen && !store[0].studentId.isEmpty();
        });
        return store[0];
    }

    /** The shown row of list whose view textId reads text. */
    private static View row(ViewGroup list, int textId, String text) throws Exception {
        TestSupport.waitFor(() -> true);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Compares the whole text exactly, so "Notebook (long)" needs its parentheses and
            // order rows are found by their full "Order SO-…" label; rows that aren't laid out are
            // never seen, and the method then throws.
            if (((TextView) row.findViewById(textId)).getText().toString().equals(text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    private static void tap(StoreFragment store, String product, int button) throws Exception {
        row(store.binding.rvProducts, R.id.txtProductName, product).findViewById(button).performClick();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void pullToRefresh(View layout) throws Exception {
        // SwipeRefreshLayout keeps its refresh listener in a private field. Calling onRefresh on
        // it runs the same reload a pull gesture would, with no touches simulated.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Puts one English Reader in the cart and sends the order from the cart sheet. */
    private static void placeOrder(StoreFragment store, boolean online) throws Exception {
        tap(store, "English Reader 5", R.id.btnAddToCart);
        store.binding.cardFloatingCart.performClick();
        // The sheet's radio buttons choose the payment path: online goes through Checkout, and
        // pay-at-school doesn't.
        store.cartBottomSheet.findViewById(online ? R.id.rbPayOnline : R.id.rbPayAtSchool).performClick();
        store.cartBottomSheet.findViewById(R.id.btnPlaceOrder).performClick();
        // Waits on both flags: isPlacingOrder covers the order request and paymentVerifying covers
        // the check that follows an online payment.
        TestSupport.waitFor(() -> !store.isPlacingOrder && !store.paymentVerifying);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> store() {
        // The fake server's store settings; the tests flip its open flag and read its payment key
        // secret.
        return (Map<String, Object>) server.data.get("store");
    }

    private Map<String, Object> order(int index) {
        // Index 0 is the first order placed in the test, index 1 the second.
        return server.table("store_orders").get(index);
    }

    @Test
    public void browsingSearchesFiltersAndShowsAClosedOrFailingStore() throws Exception {
        StoreFragment store = storePage(TestSupport.login(server, PHONE));
        // Two chips for the parent's two children; the first child is preselected, as the hint
        // shows.
        assertEquals(2, store.binding.chipGroupChildren.getChildCount());
        assertEquals("Shopping for Aisha Khan (Class 5 - A)", store.binding.txtSelectedChildHint.getText().toString());
        assertEquals(4, store.binding.chipGroupCategories.getChildCount());
        // Four category chips over three products; the extra chip is the one that shows
        // everything.
        assertEquals(3, store.productAdapter.getItemCount());
        // Search ignores case: "TIE" finds School Tie and nothing else.
        store.binding.etStoreSearch.setText("TIE");
        assertEquals("School Tie", store.productAdapter.items.get(0).name);
        assertEquals(1, store.productAdapter.getItemCount());
        store.binding.etStoreSearch.setText("");
        // The second category chip narrows the three products to English Reader 5 alone.
        store.binding.chipGroupCategories.getChildAt(1).performClick();
        assertEquals("English Reader 5", store.productAdapter.items.get(0).name);
        assertEquals(1, store.productAdapter.getItemCount());
        // One item goes into the cart here so that the failures below can be shown to keep it or
        // clear it.
        tap(store, "English Reader 5", R.id.btnAddToCart);
        // Searching for the tie while the book category is still chosen matches nothing, which
        // shows the no-match message and not the closed-store one.
        store.binding.etStoreSearch.setText("tie");
        assertEquals("No matching products", store.binding.txtStoreEmptyTitle.getText().toString());
        assertEquals(View.VISIBLE, store.binding.layoutNoProducts.getVisibility());

        // Dropping every server login makes the next reload fail with a login error.
        server.tokens.clear();
        pullToRefresh(store.binding.storeSwipeRefresh);
        TestSupport.waitFor(() -> store.binding.btnStoreRetry.getVisibility() == View.VISIBLE);
        assertEquals("Store unavailable", store.binding.txtStoreEmptyTitle.getText().toString());
        assertEquals("Please log in again.", store.binding.txtStoreEmptyHint.getText().toString());
        assertEquals(View.GONE, store.binding.rvProducts.getVisibility());
        // A failed reload keeps the cart; only a closed store empties it, as shown next.
        assertEquals(1, store.cart.size());

        // Registers the app's saved token on the server again for the same phone, so requests pass
        // once more.
        server.tokens.put(store.hostActivity.getSharedPreferences(store.hostActivity.getPackageName(), 0).getString("token", ""), PHONE);
        store().put("open", false);
        store.binding.btnStoreRetry.performClick();
        TestSupport.waitFor(() -> store.binding.storeProgressBar.getVisibility() == View.GONE);
        assertEquals(store.getString(R.string.store_closed), store.binding.txtStoreEmptyTitle.getText().toString());
        assertEquals(store.getString(R.string.store_check_again), store.binding.btnStoreRetry.getText().toString());
        // A closed store clears the cart and hides the floating cart and the search bar.
        assertTrue(store.cart.isEmpty());
        assertEquals(View.GONE, store.binding.cardFloatingCart.getVisibility());
        assertEquals(View.GONE, store.binding.layoutStoreSearch.getVisibility());

        store().put("open", true);
        store.binding.btnStoreRetry.performClick();
        TestSupport.waitFor(() -> store.storeOpen);
        assertEquals(View.VISIBLE, store.binding.rvProducts.getVisibility());
    }

    @Test
    public void cartFollowsTheGridAndTheSheetWithinItsLimitsAndSurvivesARestart() throws Exception {
        StoreFragment store = storePage(TestSupport.login(server, PHONE));
        // Two readers and two ties; the third plus on the tie is refused with a stock toast, so
        // the tie count stays at 2.
        tap(store, "English Reader 5", R.id.btnAddToCart);
        tap(store, "English Reader 5", R.id.btnQuantityPlus);
        tap(store, "School Tie", R.id.btnAddToCart);
        tap(store, "School Tie", R.id.btnQuantityPlus);
        tap(store, "School Tie", R.id.btnQuantityPlus);
        assertEquals("Only 2 in stock.", ShadowToast.getTextOfLatestToast());
        // The notebook's add button stays disabled, so it can't enter the cart.
        assertFalse(row(store.binding.rvProducts, R.id.txtProductName, "Notebook (long)").findViewById(R.id.btnAddToCart).isEnabled());

        // A second launch yields a new StoreFragment, which has to rebuild the cart from what was
        // saved under "cart" in prefs.
        StoreFragment restarted = storePage(TestSupport.launch(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), LoginActivity.class)));
        assertNotEquals(store, restarted);
        assertEquals("4 items in cart", restarted.binding.txtCartBarItemsCount.getText().toString());
        // 2 × ₹250.00 readers + 2 × ₹120.50 ties = ₹741.00; both prices follow from this total and
        // the next one.
        assertEquals("₹741.00", restarted.binding.txtCartBarTotal.getText().toString());

        restarted.binding.cardFloatingCart.performClick();
        ViewGroup lines = restarted.cartBottomSheet.findViewById(R.id.rvCartItems);
        row(lines, R.id.txtProductName, "School Tie").findViewById(R.id.btnQuantityMinus).performClick();
        row(lines, R.id.txtProductName, "English Reader 5").findViewById(R.id.btnQuantityPlus).performClick();
        // After one tie less and one reader more: 3 × 250.00 + 1 × 120.50 = ₹870.50.
        assertEquals("₹870.50", text(restarted.cartBottomSheet.getWindow().getDecorView(), R.id.txtCartTotal));
        row(lines, R.id.txtProductName, "English Reader 5").findViewById(R.id.btnRemoveFromCart).performClick();
        assertEquals("1 item in cart", restarted.binding.txtCartBarItemsCount.getText().toString());
        // Taking the last tie to zero empties the cart, which closes the sheet, hides the cart bar
        // and saves an empty JSON array.
        row(lines, R.id.txtProductName, "School Tie").findViewById(R.id.btnQuantityMinus).performClick();
        assertFalse(restarted.cartBottomSheet.isShowing());
        assertEquals(View.GONE, restarted.binding.cardFloatingCart.getVisibility());
        assertEquals("[]", restarted.prefs.getString("cart", ""));

        // An order takes at most 30 different products.
        for (int id = 100; id <= 130; id++) {
            CartItem item = new CartItem();
            item.id = id;
            item.cartQuantity = 1;
            restarted.updateCartQuantity(item, 1);
        }
        assertEquals(30, restarted.cart.size());
        assertEquals("You can select up to 30 different products per order.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payAtSchoolOrderKeepsItsRequestKeyUntilTheSchoolTakesIt() throws Exception {
        StoreFragment store = storePage(TestSupport.login(server, PHONE));
        // The second chip moves the order to the second child, Imran Khan, stored as S1002.
        store.binding.chipGroupChildren.getChildAt(1).performClick();
        tap(store, "School Tie", R.id.btnAddToCart);
        tap(store, "School Tie", R.id.btnQuantityPlus);
        store.binding.btnViewCartBar.performClick();
        // Named sheet, but this is the place-order button; it is disabled while a request is in
        // flight.
        View sheet = store.cartBottomSheet.findViewById(R.id.btnPlaceOrder);
        assertEquals("Ordering for: Imran Khan (Class 3 - B)", text(store.cartBottomSheet.getWindow().getDecorView(), R.id.txtCartStudentName));
        ((EditText) store.cartBottomSheet.findViewById(R.id.etOrderNote)).setText("For Imran ");

        // Closing the store on the server makes the first attempt fail after its request key has
        // been saved.
        store().put("open", false);
        sheet.performClick();
        assertTrue(store.isPlacingOrder);
        assertFalse(sheet.isEnabled());
        // The key saved for this order attempt; the retry must send the same key, and the key is
        // removed only once the order goes through.
        String key = store.prefs.getString("request_key", "");
        TestSupport.waitFor(() -> !store.isPlacingOrder);
        assertEquals("The store is closed right now.", ShadowToast.getTextOfLatestToast());
        // After the failure the button works again and the sheet stays open with the cart intact.
        assertTrue(sheet.isEnabled() && store.cartBottomSheet.isShowing());

        store().put("open", true);
        sheet.performClick();
        assertEquals(key, store.prefs.getString("request_key", ""));
        TestSupport.waitFor(() -> !store.isPlacingOrder);
        assertEquals("Order SO-000001 placed. Please pay at school.", ShadowToast.getTextOfLatestToast());
        assertFalse(store.cartBottomSheet.isShowing());
        assertFalse(store.prefs.contains("request_key"));
        assertEquals("S1002", order(0).get("student_id"));
        // The trailing space of the note is trimmed before it reaches the server.
        assertEquals("For Imran", order(0).get("note"));
        // Two ties at 12050 paise each make 24100.
        assertEquals(24100L, order(0).get("total_paise"));
        // Ordering the two ties takes that product's stock on the server to 0.
        assertEquals(0L, server.table("products").get(1).get("stock_quantity"));

        // An empty cart opens no sheet and sends no order.
        TestSupport.waitFor(() -> store.storeOpen);
        store.binding.btnViewCartBar.performClick();
        assertFalse(store.cartBottomSheet.isShowing());
        assertEquals(1, server.table("store_orders").size());
    }

    @Test
    public void onlineOrderIsPaidAtOnceOrLaterFromMyOrders() throws Exception {
        StoreFragment store = storePage(TestSupport.login(server, PHONE));
        // With the store's own key secret, the test checkout produces a payment the server
        // accepts, so the order ends up paid.
        Checkout.setPayForTests((String) store().get("razorpay_key_secret"));
        placeOrder(store, true);
        assertEquals("Payment received for order SO-000001.", ShadowToast.getTextOfLatestToast());
        assertEquals("paid", order(0).get("payment_status"));
        // 25590 paise is recorded as paid for one English Reader 5; the unpaid second order below
        // shows the same ₹255.90 as due.
        assertEquals(25590L, order(0).get("paid_paise"));
        assertFalse(store.prefs.contains("pending_payment"));

        // With no key the checkout leaves the payment unfinished: the order stays pending and a
        // dialog appears whose positive button opens My Orders.
        Checkout.setPayForTests(null);
        TestSupport.waitFor(() -> store.storeOpen);
        placeOrder(store, true);
        AlertDialog unpaid = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("pending", order(1).get("payment_status"));
        unpaid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> store.ordersDialog.findViewById(R.id.ordersLoader).getVisibility() == View.GONE);
        ViewGroup orders = store.ordersDialog.findViewById(R.id.rvStoreOrders);
        View first = row(orders, R.id.txtOrderNumber, "Order SO-000001");
        assertEquals("Placed · Payment Paid", text(first, R.id.txtOrderStatus));
        // A paid order offers no pay button.
        assertEquals(View.GONE, first.findViewById(R.id.btnPayOrder).getVisibility());
        View second = row(orders, R.id.txtOrderNumber, "Order SO-000002");
        assertEquals("Placed · Payment Pending", text(second, R.id.txtOrderStatus));
        assertEquals("Due ₹255.90", text(second, R.id.txtOrderDue));

        Checkout.setPayForTests((String) store().get("razorpay_key_secret"));
        // Paying from the list with the right key marks the second order paid and closes the
        // orders dialog.
        second.findViewById(R.id.btnPayOrder).performClick();
        TestSupport.waitFor(() -> "paid".equals(order(1).get("payment_status")) && !store.paymentVerifying);
        assertEquals("Payment received for order SO-000002.", ShadowToast.getTextOfLatestToast());
        assertFalse(store.ordersDialog.isShowing());
    }

    @Test
    public void aPaymentSignedWithAnotherKeyIsRefusedAndKeptForLater() throws Exception {
        StoreFragment store = storePage(TestSupport.login(server, PHONE));
        // A signature made with another secret fails the server's check. The order stays pending,
        // and the payment response, signature included, is kept in prefs under pending_payment.
        Checkout.setPayForTests("not-the-school-secret");
        placeOrder(store, true);
        assertEquals("Payment could not be confirmed yet: The payment could not be verified. Check it in My Orders.",
                ShadowToast.getTextOfLatestToast());
        assertEquals("pending", order(0).get("payment_status"));
        assertTrue(store.prefs.getString("pending_payment", "").contains("razorpay_signature"));
    }

    @Test
    public void pendingPaymentIsCheckedWhenTheStoreComesBack() throws Exception {
        Activity main = TestSupport.login(server, PHONE);
        StoreFragment store = storePage(main);
        // tearDown cleared the pay key, so this order stays pending and pending_payment is saved.
        placeOrder(store, true);
        assertTrue(store.prefs.contains("pending_payment"));
        // The school's gateway received the money after all.
        order(0).put("payment_status", "paid");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navHome);
        // The page has to leave first; the saved payment is checked when the store page comes
        // back.
        TestSupport.waitFor(() -> !store.isResumed());
        storePage(main);
        // The check finds that the server now says paid, so it drops the saved payment and tells
        // the parent.
        TestSupport.waitFor(() -> !store.prefs.contains("pending_payment"));
        assertEquals("Order SO-000001 is paid.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOrdersRetriesAfterAnErrorAndChecksAPayment() throws Exception {
        StoreFragment store = storePage(TestSupport.login(server, PHONE));
        placeOrder(store, true);
        // Dismisses the unpaid-payment dialog that placeOrder left open.
        ShadowDialog.getLatestDialog().dismiss();
        // Only one login exists at this point, so the first key is this session's token, which is
        // put back below.
        String token = server.tokens.keySet().iterator().next();
        server.tokens.clear();
        store.binding.btnViewOrders.performClick();
        View dialog = store.ordersDialog.getWindow().getDecorView();
        // Without a login the orders request fails and the dialog shows its retry state with the
        // server's message.
        TestSupport.waitFor(() -> dialog.findViewById(R.id.btnOrdersRetry).getVisibility() == View.VISIBLE);
        assertEquals("Could not load orders", text(dialog, R.id.txtOrdersEmptyTitle));
        assertEquals("Please log in again.", text(dialog, R.id.txtOrdersEmptyHelp));

        server.tokens.put(token, PHONE);
        dialog.findViewById(R.id.btnOrdersRetry).performClick();
        TestSupport.waitFor(() -> dialog.findViewById(R.id.rvStoreOrders).getVisibility() == View.VISIBLE);
        // Checking an order that the server still has as pending reports that nothing was
        // received, and the orders dialog stays open.
        row(dialog.findViewById(R.id.rvStoreOrders), R.id.txtOrderNumber, "Order SO-000001").findViewById(R.id.btnCheckPayment).performClick();
        // The test waits on isPlacingOrder for the payment check to finish.
        TestSupport.waitFor(() -> !store.isPlacingOrder);
        assertEquals("No payment has been received for this order yet.", ShadowToast.getTextOfLatestToast());
        assertTrue(store.ordersDialog.isShowing());
    }
}
