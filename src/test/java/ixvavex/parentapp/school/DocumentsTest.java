/*
 * Tests the admit card and marksheet screens from the home page's buttons. Each test logs in, taps
 * a button and waits for the list's progress bar to hide, then checks rows, the empty state or a
 * download. The download helper checks that the button is disabled while working and enabled again
 * afterwards. It then reads the viewer intent, maps its file-provider URI to the file in the
 * cache's downloads folder and checks that the bytes form a PDF holding the expected text.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.SchoolApiServer;

/** Admit cards and marksheets, from the home page's buttons to the opened PDF. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    private SchoolApiServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the failure test removes a row from this server's admit card
        // table.
        server = SchoolApiServer.startShared();
    }

    /** Taps the home page's button and waits for the screen's list to load. */
    private static Activity open(Activity main, int button) throws Exception {
        // The home page's buttons may not be present straight after login, so the test waits until
        // the view can be found before clicking it.
        TestSupport.waitFor(() -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        Activity screen = TestSupport.follow(main);
        // The progress bar becoming GONE marks the end of loading, whether rows or the empty state
        // came back.
        TestSupport.waitFor(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return screen;
    }

    private static View row(Activity screen, int position) {
        // findViewByPosition returns only rows that are laid out, so this works for positions
        // already on screen, which covers the two-row lists used here.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(position);
    }

    /** Taps the row's download button and returns the viewer intent that opens the saved PDF's text. */
    private static String download(Activity screen, View row) throws Exception {
        View button = row.findViewById(R.id.downloadButton);
        button.performClick();
        // Checked straight after the click, before background work ends: the button stays disabled
        // while the download runs.
        assertFalse(button.isEnabled());
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(button.isEnabled());
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(screen.getPackageName() + ".fileprovider", view.getData().getAuthority());
        // The URI's last path segment is the file name, and the file is looked up in
        // cacheDir/downloads.
        File file = new File(new File(screen.getCacheDir(), "downloads"), view.getData().getLastPathSegment());
        // ISO-8859-1 maps each byte to exactly one char, so binary PDF bytes survive the
        // conversion and the header and trailer can be compared as text.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.endsWith("%%EOF\n"));
        return pdf;
    }

    @Test
    public void admitCardsListDownloadAndOpen() throws Exception {
        Activity screen = open(TestSupport.login(server, "9876543210"), R.id.btnAdmitCards);
        // This login has two admit cards; the first row's subtitle names both children, and the
        // PDF lists each with their id.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View row = row(screen, 0);
        assertEquals("Aisha Khan, Imran Khan", ((TextView) row.findViewById(R.id.documentSubtitle)).getText().toString());
        String pdf = download(screen, row);
        assertTrue(pdf.contains("Half-yearly Examination") && pdf.contains("Aisha Khan, S1001") && pdf.contains("Imran Khan, S1002"));
    }

    @Test
    public void marksheetsListDownloadAndOpen() throws Exception {
        Activity screen = open(TestSupport.login(server, "9876543210"), R.id.btnMarksheets);
        // Row 1 is the second child's marksheet, whose subtitle joins name and class with a
        // bullet.
        View row = row(screen, 1);
        assertEquals("Imran Khan • Class 3", ((TextView) row.findViewById(R.id.documentSubtitle)).getText().toString());
        String pdf = download(screen, row);
        assertTrue(pdf.contains("Imran Khan, S1002") && pdf.contains("Mathematics: 71/100"));
    }

    @Test
    public void aChildWithNoDocumentsSeesTheEmptyState() throws Exception {
        // A login with no documents; both screens are opened in turn from the same main activity
        // and must show the empty layout in place of the list.
        Activity main = TestSupport.login(server, "9123456780");
        for (int button : new int[]{R.id.btnAdmitCards, R.id.btnMarksheets}) {
            Activity screen = open(main, button);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyLayout).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
        }
    }

    @Test
    public void aFailedDownloadShowsItsMessageAndEnablesTheButton() throws Exception {
        Activity screen = open(TestSupport.login(server, "9876543210"), R.id.btnAdmitCards);
        // The button is taken before the server row is removed, so the click asks for a document
        // the server no longer has.
        View button = row(screen, 1).findViewById(R.id.downloadButton);
        server.table("admit_cards").remove(1);
        button.performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.document_download_failed), message.getText().toString());
        assertTrue(button.isEnabled());
        // After the failure dialog no viewer activity was started, and the button is usable again.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
