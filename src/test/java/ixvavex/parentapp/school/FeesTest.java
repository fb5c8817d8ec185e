/*
 * Tests the fees tab, its lists and the payment flow at the screen size set by the Config
 * qualifiers. The text helpers search a window for a shown TextView with the given label and climb
 * its parents until a given button id is in reach, so tests tap controls by a row's visible label
 * rather than by position. The payment tests set Checkout's test payment behaviour with the
 * server's key secret or a wrong key, and tearDown clears it. After a fee is paid, the earlier
 * activities are paused and resumed through TestSupport's controllers to check that they reload
 * with the new totals.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.razorpay.Checkout;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ViewAllFeesActivity;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.FeesApi;
import schoolapi.SchoolApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FeesTest {
    private SchoolApiServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolApiServer.startShared();
    }

    @After
    public void tearDown() {
        // Clears the payment stub so a key set in one test does not carry into the next.
        Checkout.setPayForTests(null);
    }

    /** Logs in as Aisha's parent and opens the fees page with her overview. */
    private Activity openFees() throws Exception {
        Activity main = TestSupport.login(server, "9876543210");
        main.findViewById(R.id.navFees).performClick();
        // The overview counts as loaded once the first unpaid month's label is shown.
        TestSupport.waitFor(() -> find(main.getWindow().getDecorView(), "June 2025") != null);
        return main;
    }

    /** The shown view whose text is text, or null. */
    private static View find(View view, String text) {
        // isShown rules out views in hidden tabs or pager pages, so a label repeated off screen is
        // not matched; the search is depth-first and the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the button (by id) beside the shown text, on a page or a list row. */
    private static void tapBeside(Activity activity, String text, int button) throws Exception {
        TestSupport.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        // The climb has no other stop, so the button id must exist in some ancestor of the label's
        // view.
        View row = find(activity.getWindow().getDecorView(), text);
        while (row.findViewById(button) == null) row = (View) row.getParent();
        row.findViewById(button).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The unpaid monthly fees list, opened from the overview's "View all". */
    private Activity openUnpaidMonthly(Activity main) throws Exception {
        // The "View all" beside the first unpaid month opens the unpaid monthly list, which is
        // ready once the second month's label shows.
        tapBeside(main, "June 2025", R.id.feePageViewAll);
        Activity list = TestSupport.follow(main);
        TestSupport.waitFor(() -> find(list.getWindow().getDecorView(), "May 2025") != null);
        return list;
    }

    @Test
    public void overviewShowsTotalsAndTabsAndOpensEachList() throws Exception {
        Activity main = openFees();
        assertEquals("₹6300.00", text(main, R.id.totalUnpaidText));
        assertEquals("₹200.00", text(main, R.id.walletBalanceText));
        // Loading the overview stores it in a per-student JSON file, which the payment test later
        // expects to be deleted.
        assertTrue(new File(main.getFilesDir(), "S1001_financial_overview.json").isFile());

        // a tab turns its pager to the paid fee, whose "View all" opens the paid list
        TabLayout monthly = main.findViewById(R.id.monthlyFeesTabLayout);
        monthly.getTabAt(1).select();
        tapBeside(main, "April 2025", R.id.feePageViewAll);
        // The intent is captured rather than followed so its extras can be checked: the list type
        // and the student details JSON carrying the student id.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewAllFeesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("paid_monthly_fees", intent.getStringExtra("feesType"));
        assertEquals("S1001", new JSONObject(intent.getStringExtra("studentDetails")).getString("studentId"));
        Activity paid = TestSupport.launch(intent);
        TestSupport.waitFor(() -> find(paid.getWindow().getDecorView(), "Paid: ₹1500.00") != null);
        assertEquals("Paid Monthly Fees", text(paid, R.id.toolbarTitle));

        ((TabLayout) main.findViewById(R.id.admissionFeesTabLayout)).getTabAt(2).select();
        // Tab 2 of the admission pager shows a paid admission fee; its "View all" leads to the
        // admission history, listed by academic year.
        tapBeside(main, "Paid: ₹1000.00", R.id.feePageViewAll);
        Activity history = TestSupport.follow(main);
        TestSupport.waitFor(() -> find(history.getWindow().getDecorView(), "2025-2026") != null);
        assertEquals("Admission Payment History", text(history, R.id.toolbarTitle));
    }

    @Test
    public void anUnpaidFeeWithANullDiscountShowsNoDiscount() throws Exception {
        for (Map<String, Object> fee : server.table("fees")) {
            // Sets a null discount on one fee row; the overview page then shows the discount as
            // zero.
            if (fee.get("id").equals("18")) fee.put("discount_amount", null);
        }
        Activity main = openFees();
        View page = find(main.getWindow().getDecorView(), "June 2025");
        while (page.findViewById(R.id.feePageDetails) == null) page = (View) page.getParent();
        String details = ((TextView) page.findViewById(R.id.feePageDetails)).getText().toString();
        // The details text is passed as the assertion message, so a failure shows the whole
        // string.
        assertTrue(details, details.contains("Discount: ₹0\n"));
    }

    @Test
    public void listShowsPartialPaymentsOrTheEmptyNote() throws Exception {
        Activity list = openUnpaidMonthly(openFees());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.viewAllFeesRecycler)).getAdapter().getItemCount());

        // The first month has a partial cash payment in its dialog; the second has none, and its
        // dialog shows the empty layout.
        tapBeside(list, "May 2025", R.id.partialPaymentsButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> find(dialog.getWindow().getDecorView(), "₹500.00") != null);
        assertTrue(find(dialog.getWindow().getDecorView(), "cash") != null);
        dialog.dismiss();

        tapBeside(list, "June 2025", R.id.partialPaymentsButton);
        Dialog empty = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> empty.findViewById(R.id.emptyPaymentsLayout).isShown());
    }

    @Test
    public void walletBalanceOpensTheShownChildsTransactionsOrTheEmptyState() throws Exception {
        Activity main = openFees();
        main.findViewById(R.id.walletBalanceView).performClick();
        Activity wallet = TestSupport.follow(main);
        TestSupport.waitFor(() -> find(wallet.getWindow().getDecorView(), "Debit") != null);
        assertEquals("Wallet Transactions", text(wallet, R.id.toolbarTitle));
        RecyclerView rows = wallet.findViewById(R.id.viewAllFeesRecycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows come in order, debit first and credit second.
        assertTrue(find(rows.getChildAt(0), "Debit") != null && find(rows.getChildAt(1), "Credit") != null);

        ((ChipGroup) main.findViewById(R.id.childChips)).getChildAt(1).performClick();
        TestSupport.waitFor(() -> text(main, R.id.walletBalanceText).equals("₹0.00"));
        main.findViewById(R.id.walletBalanceView).performClick();
        Activity none = TestSupport.follow(main);
        TestSupport.waitFor(() -> none.findViewById(R.id.noResultFoundImg).isShown());
    }

    /** Opens May's payment from the unpaid list and waits for its quote. */
    private Activity openPayment(Activity list) throws Exception {
        tapBeside(list, "May 2025", R.id.payFeeButton);
        Activity payment = TestSupport.follow(list);
        // The pay button shows the amount to be charged, distinct from the fee amount line; the
        // wait lasts until that quote has loaded.
        TestSupport.waitFor(() -> text(payment, R.id.payButton).equals("Pay ₹1023.60"));
        assertEquals("Fee amount: ₹1000.00", text(payment, R.id.feeAmount));
        return payment;
    }

    @SuppressWarnings("unchecked")
    private String keySecret() {
        // The server's key secret, handed to the checkout stub so its payment passes the server's
        // verification.
        return (String) ((Map<String, Object>) server.data.get("razorpay")).get("key_secret");
    }

    @Test
    public void payingAFeeMarksItPaidAndReloadsOverviewAndList() throws Exception {
        Activity main = openFees();
        Activity list = openUnpaidMonthly(main);
        Activity payment = openPayment(list);

        Checkout.setPayForTests(keySecret());
        payment.findViewById(R.id.payButton).performClick();
        TestSupport.waitFor(() -> text(payment, R.id.payButton).equals("Done"));
        assertTrue(text(payment, R.id.statusMessage).startsWith("The fee is paid.\nPayment reference: pay_"));
        // A verified payment leaves a non-zero change marker for the student in shared preferences
        // and deletes the stored overview file, so the overview has to be fetched again.
        assertNotEquals(0L, payment.getSharedPreferences("fee_payments", 0).getLong("changed_S1001", 0));
        assertFalse(new File(payment.getFilesDir(), "S1001_financial_overview.json").exists());

        // After success the button reads Done, and tapping it finishes the payment screen.
        payment.findViewById(R.id.payButton).performClick();
        assertTrue(payment.isFinishing());
        // Pausing and resuming the list makes the controller hold a new activity, which reloads
        // with one unpaid month left.
        TestSupport.controllers.get(list).pause().resume();
        TestSupport.waitFor(() -> TestSupport.controllers.get(list).get() != list);
        Activity reloaded = TestSupport.controllers.get(list).get();
        TestSupport.waitFor(() -> find(reloaded.getWindow().getDecorView(), "June 2025") != null);
        assertEquals(1, ((RecyclerView) reloaded.findViewById(R.id.viewAllFeesRecycler)).getAdapter().getItemCount());
        // Resuming the main activity refetches the overview; the total drops by the paid fee's
        // amount.
        TestSupport.controllers.get(main).pause().resume();
        TestSupport.waitFor(() -> text(main, R.id.totalUnpaidText).equals("₹5300.00"));
    }

    @Test
    public void unpaidCheckoutLeavesTheFeeDueAndOffersRetry() throws Exception {
        Activity payment = openPayment(openUnpaidMonthly(openFees()));
        // With no stub key set the checkout returns without paying; the fee stays due, the pay
        // button keeps its quote and the check button appears.
        payment.findViewById(R.id.payButton).performClick();
        TestSupport.waitFor(() -> text(payment, R.id.statusMessage).equals("The payment was not completed. You can try again."));
        assertEquals("Pay ₹1023.60", text(payment, R.id.payButton));
        assertTrue(payment.findViewById(R.id.payButton).isEnabled());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.checkButton).getVisibility());

        // a payment signed with another key is refused, and can be tried again
        Checkout.setPayForTests("not-the-school-key");
        payment.findViewById(R.id.payButton).performClick();
        TestSupport.waitFor(() -> text(payment, R.id.statusMessage).startsWith("The payment could not be verified."));
        assertTrue(payment.findViewById(R.id.payButton).isEnabled());
        // The refused payment leaves no change marker, and the server's total due is unchanged.
        assertEquals(0L, payment.getSharedPreferences("fee_payments", 0).getLong("changed_S1001", 0));
        assertEquals("6300.00", FeesApi.totalDue(server, "S1001"));
    }
}
