/*
 * Checks the inventory tab of the main screen. setUp logs in, selects the tab in the bottom bar
 * and waits for the first entry cards. The tests then compare the summary amounts, the page label,
 * the entry cards and the detail dialogs with the shared server's data. reload is the step between
 * pages and filters: it clicks a control, waits for the loading view to hide, and takes the
 * entries container again.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;

import ixvavex.parentapp.labbaikenglishschool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.SchoolApiServer;

@RunWith(RobolectricTestRunner.class)
public class InventoryHistoryTest {
    private SchoolApiServer server;
    private Activity main;
    /**
     * Taken again by reload, so card always reads the container shown after the last load.
     */
    private ViewGroup entries;

    @Before
    public void setUp() throws Exception {
        server = SchoolApiServer.startShared();
        main = TestSupport.login(server, "9876543210");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navInventory);
        // The inventory views exist only once the tab's page has been created, so the container is
        // checked for before its children are counted.
        TestSupport.waitFor(() -> main.findViewById(R.id.inventoryEntries) != null
                && ((ViewGroup) main.findViewById(R.id.inventoryEntries)).getChildCount() > 0);
        entries = main.findViewById(R.id.inventoryEntries);
    }

    private String text(int id) {
        return text(main.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Clicks view and waits for the page to load again. */
    private void reload(View view) throws InterruptedException {
        view.performClick();
        TestSupport.waitFor(() -> main.findViewById(R.id.inventoryLoading).getVisibility() == View.GONE);
        entries = main.findViewById(R.id.inventoryEntries);
    }

    private String card(int index, int id) {
        return text(entries.getChildAt(index).findViewById(id));
    }

    /**
     * Waits for a showing AlertDialog whose message starts with expectedStart, so an older dialog
     * or one still loading is not read. The full message is returned for an exact comparison.
     */
    private static String dialogMessage(String expectedStart) throws InterruptedException {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).startsWith(expectedStart));
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    @Test
    public void historyShowsTheChildsEntriesPageByPageWithTheirTotals() throws Exception {
        // The summary covers all of the child's entries, not just one page. Purchases of 2,560
        // minus 2,230 paid gives the 330 due.
        assertEquals("₹2,560.00", text(R.id.inventoryPurchasesAmount));
        assertEquals("₹2,230.00", text(R.id.inventoryPaidAmount));
        assertEquals("₹450.00", text(R.id.inventoryRefundedAmount));
        assertEquals("₹330.00", text(R.id.inventoryDueAmount));
        assertEquals("Page 1 of 2", text(R.id.inventoryPage));
        assertEquals(10, entries.getChildCount());
        // Cards are newest first. Page one starts at entry 11 and page two holds only entry 1, so
        // 10 per page over 11 entries gives 2 pages.
        assertEquals("Entry #11 · 2026-06-10 10:00:00", card(0, R.id.entryTitle));
        assertEquals("Total ₹180.00 · Paid ₹100.00 · Due ₹80.00", card(2, R.id.entryTotals));
        // Card 6 is a return and card 8 is the purchase it refunded. The purchase's totals gain a
        // second line with the recorded refund.
        assertEquals("Return", card(6, R.id.entryType));
        assertEquals("Returned ₹450.00 · Refund ₹450.00 · Due ₹0.00", card(6, R.id.entryTotals));
        assertEquals("Gift", card(7, R.id.entryType));
        assertEquals("Purchase (returned)", card(8, R.id.entryType));
        assertEquals("Total ₹900.00 · Paid ₹450.00 · Due ₹0.00\nRefund recorded: ₹450.00", card(8, R.id.entryTotals));
        // Previous is disabled on the first page and Next on the last.
        assertFalse(main.findViewById(R.id.inventoryPrevious).isEnabled());

        reload(main.findViewById(R.id.inventoryNext));
        assertEquals("Page 2 of 2", text(R.id.inventoryPage));
        assertEquals(1, entries.getChildCount());
        assertEquals("Entry #1 · 2026-04-02 09:30:00", card(0, R.id.entryTitle));
        assertTrue(main.findViewById(R.id.inventoryPrevious).isEnabled());
        assertFalse(main.findViewById(R.id.inventoryNext).isEnabled());

        reload(main.findViewById(R.id.inventoryPrevious));
        assertEquals("Page 1 of 2", text(R.id.inventoryPage));

        // The only-due filter keeps the 2 entries with dues on a single page, while the summary
        // still shows the child's full purchases.
        reload(main.findViewById(R.id.inventoryOnlyDue));
        assertEquals("Page 1 of 1", text(R.id.inventoryPage));
        assertEquals(2, entries.getChildCount());
        assertEquals("Entry #6 · 2026-05-01 10:00:00", card(1, R.id.entryTitle));
        assertEquals("₹2,560.00", text(R.id.inventoryPurchasesAmount));

        ChipGroup children = main.findViewById(R.id.childChips);
        // The second chip picks the other child, whose due is 0. Filtering that child by dues
        // leaves no cards and shows the empty message.
        children.getChildAt(1).performClick();
        TestSupport.waitFor(() -> text(R.id.inventoryPage).equals("Page 1 of 1") && text(R.id.inventoryDueAmount).equals("₹0.00"));
        reload(main.findViewById(R.id.inventoryOnlyDue));
        assertEquals(0, entries.getChildCount());
        assertEquals("No entries with dues.", text(R.id.inventoryMessage));
    }

    @Test
    public void detailsShowTheEntrysItemsAndTotals() throws Exception {
        // Card 8 is entry 3, the returned purchase. Its dialog lists each item as name × quantity:
        // amount before the same totals lines the card shows.
        entries.getChildAt(8).findViewById(R.id.entryDetails).performClick();
        assertEquals("Entry #3", text(ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)));
        assertEquals("Purchase (returned)\nUniform shirt × 2: ₹900.00\n\nTotal ₹900.00 · Paid ₹450.00 · Due ₹0.00\nRefund recorded: ₹450.00",
                dialogMessage("Purchase"));
    }

    @Test
    public void aChildOrEntryTheServerDoesNotGiveShowsTheError() throws Exception {
        // Giving the first student another parent phone makes the server refuse that child to this
        // parent, so both the detail request and the refresh fail.
        server.table("students").get(0).put("parent_phone", "9123456780");
        entries.getChildAt(0).findViewById(R.id.entryDetails).performClick();
        assertEquals("Could not load the inventory history. Please try again.", dialogMessage("Could"));

        // A failed refresh clears the cards, shows "-" for the due amount and leaves Refresh
        // enabled for another try.
        reload(main.findViewById(R.id.inventoryRefresh));
        assertEquals("Could not load the inventory history. Please try again.", text(R.id.inventoryMessage));
        assertEquals("-", text(R.id.inventoryDueAmount));
        assertEquals(0, entries.getChildCount());
        assertTrue(main.findViewById(R.id.inventoryRefresh).isEnabled());
    }
}
