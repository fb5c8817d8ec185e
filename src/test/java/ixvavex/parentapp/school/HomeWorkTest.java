/*
 * Drives the homework feed under Robolectric against the shared school API server. Each test logs
 * in, opens one child's feed from the home page, and then checks paging, the empty and refused
 * states, attachment downloads into the file cache, the audio player, and the report sent for a
 * file the server no longer has. openFeed, row and cached are the shared steps. They wait on the
 * feed's own list, views and cache, so asynchronous loads finish before any assertion reads them.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.HomeWorkActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import schoolapi.HomeworkApi;
import schoolapi.SchoolApiServer;

import unnamed.HomeworkMessage;
import unnamed.TelegramFileCache;

@RunWith(RobolectricTestRunner.class)
public class HomeWorkTest {
    /**
     * Reassigned in setUp before every test, and read later by calls such as HomeworkApi.reports.
     */
    private SchoolApiServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolApiServer.startShared();
    }

    /** Logs the parent in and taps the Homework button of their child at index on the home page. */
    private HomeWorkActivity openFeed(int child) throws Exception {
        Activity main = TestSupport.login(server, "9876543210");
        ViewGroup children = main.findViewById(R.id.childrenContainer);
        // Child cards are added after login, so the index has to exist before getChildAt is used.
        // An index past the number of children keeps this condition false.
        TestSupport.waitFor(() -> children.getChildCount() > child);
        children.getChildAt(child).findViewById(R.id.btnHomework).performClick();
        // follow turns the activity started by the click into a running one. The cast fails if the
        // Homework button opens any other screen.
        HomeWorkActivity feed = (HomeWorkActivity) TestSupport.follow(main);
        // The first load counts as done only when the spinner is gone and either posts have
        // arrived or the empty image is shown. Checking the spinner alone could return before
        // homeWorks is filled.
        TestSupport.waitFor(() -> feed.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && (!feed.homeWorks.isEmpty() || feed.findViewById(R.id.ivNoData).getVisibility() == View.VISIBLE));
        return feed;
    }

    /** The document or audio row of the first post's attachments with this file name. */
    private static View row(HomeWorkActivity feed, int post, String name) throws InterruptedException {
        // Scrolling first makes the RecyclerView lay out the post, because
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        list.scrollToPosition(post);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(post) != null);
        ViewGroup docs = list.findViewHolderForAdapterPosition(post).itemView.findViewById(R.id.documentsContainer);
        for (int i = 0; i < docs.getChildCount(); i++) {
            // Each attachment row is expected to hold, at child index 1, a group whose first child
            // is the file-name TextView. A layout change there breaks this lookup.
            ViewGroup info = (ViewGroup) ((ViewGroup) docs.getChildAt(i)).getChildAt(1);
            if (((TextView) info.getChildAt(0)).getText().toString().equals(name)) return docs.getChildAt(i);
        }
        // Failing here with the missing name gives a clearer failure than returning null and
        // crashing at the caller's click.
        throw new AssertionError("no row " + name);
    }

    /**
     * Looks the file up by attachment id and file name, and returns it only once the feed's
     * download has put it in the cache. The lookup is repeated after the wait so the caller gets
     * the non-null result.
     */
    private static File cached(HomeWorkActivity feed, String id, String name) throws InterruptedException {
        TestSupport.waitFor(() -> TelegramFileCache.getCachedFile(feed, id, name) != null);
        return TelegramFileCache.getCachedFile(feed, id, name);
    }

    @Test
    public void feedShowsPageOneThenLoadsPageTwoOnScroll() throws Exception {
        HomeWorkActivity feed = openFeed(0);
        assertEquals("H.W for Aisha", ((TextView) feed.findViewById(R.id.studentName)).getText().toString());
        // The first page holds 10 posts and leaves canLoadMore true. Scrolling past the end loads
        // the second page, which adds 2 posts for 12 in all and clears canLoadMore.
        assertEquals(10, feed.homeWorks.size());
        HomeworkMessage first = (HomeworkMessage) feed.homeWorks.get(0);
        assertEquals("Maths: solve the sheet and listen to the poem.", first.message);
        assertEquals("12 Jun 2026, 2:30 PM", first.time);
        assertEquals(3, first.attachments.size());
        assertTrue(feed.canLoadMore);

        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // The distance is far beyond the list's height, so the last row becomes visible whatever
        // the row heights are.
        list.scrollBy(0, 100_000);
        TestSupport.waitFor(() -> feed.homeWorks.size() == 12);
        assertFalse(feed.canLoadMore);
        assertEquals("Read chapter 1 of the English reader.", ((HomeworkMessage) feed.homeWorks.get(11)).message);
    }

    @Test
    public void emptyFeedShowsTheEmptyImage() throws Exception {
        // Child index 1 has no homework, so the feed ends with the empty image and the list
        // hidden.
        HomeWorkActivity feed = openFeed(1);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, feed.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void refusedPageShowsTheServersMessageAndTheEmptyImage() throws Exception {
        Activity main = TestSupport.login(server, "9876543210");
        // The feed is launched directly, not from the home page, so the section id can be one that
        // none of this parent's children belong to. The server refuses the page, and its message
        // appears in a dialog over the empty image.
        HomeWorkActivity feed = (HomeWorkActivity) TestSupport.launch(new Intent(main, HomeWorkActivity.class)
                .putExtra("studentData", "{\"name\":\"Riya Verma\",\"section_id\":\"9\"}"));
        TestSupport.waitFor(() -> feed.findViewById(R.id.ivNoData).getVisibility() == View.VISIBLE);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("No child of yours is in this section.", message.getText().toString());
    }

    @Test
    public void photoAndDocumentDownloadAndOpen() throws Exception {
        HomeWorkActivity feed = openFeed(0);
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // Waiting for the photo's cache entry first means the grid tap below acts on a downloaded
        // photo and opens the preview dialog.
        cached(feed, "AgAC-1", "photo_1.jpg");
        ViewGroup grid = list.getChildAt(0).findViewById(R.id.mediaGrid);
        grid.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        View document = row(feed, 0, "maths_sheet.pdf");
        // The first tap on a document only downloads it. The PDF header check shows real content
        // was saved, and the row's third child turns into the done icon.
        document.performClick();
        File file = cached(feed, "BQAC-1", "maths_sheet.pdf");
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath())).startsWith("%PDF"));
        ImageView done = (ImageView) ((ViewGroup) document).getChildAt(2);
        TestSupport.waitFor(() -> done.getVisibility() == View.VISIBLE
                && shadowOf(done.getDrawable()).getCreatedFromResId() == R.drawable.download_done_24);
        // Once the file is cached, a second tap hands it to another app with an ACTION_VIEW intent
        // typed application/pdf.
        document.performClick();
        Intent open = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void audioPlaysWithPauseSkipsAndSpeed() throws Exception {
        HomeWorkActivity feed = openFeed(0);
        View audio = row(feed, 0, "poem.wav");
        // The same two-tap flow applies to audio. The media info registered for the cached path
        // gives Robolectric's MediaPlayer a 12000 ms duration, so the second tap opens the player
        // dialog already playing, with the pause icon shown.
        audio.performClick();
        File file = cached(feed, "CQAC-1", "poem.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(12_000, 0));
        audio.performClick();
        Dialog player = ShadowDialog.getLatestDialog();
        TextView time = player.findViewById(R.id.playbackTime);
        ImageView play = player.findViewById(R.id.playButton);
        assertEquals(R.drawable.pause_24, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Advancing the main looper by 2500 ms moves playback to 2 s. The label shows it as 0:02
        // (whole seconds) followed by the speed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("0:02 · 1x", time.getText().toString());

        // Forward adds 5 s (0:02 to 0:07) and rewind takes 5 s back (0:07 to 0:02). The label
        // changes on the click itself.
        player.findViewById(R.id.forwardButton).performClick();
        assertEquals("0:07 · 1x", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.rewindButton).performClick();
        assertEquals("0:02 · 1x", time.getText().toString());
        // Pausing swaps the icon to play and freezes the position, so another 2500 ms leaves the
        // label at 0:02.
        play.performClick();
        assertEquals(R.drawable.play_arrow_24, shadowOf(play.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("0:02 · 1x", time.getText().toString());

        player.findViewById(R.id.speedButton).performClick();
        // The speed menu is a popup whose content is a ListView. Item 2 is 1.5x, and picking it
        // changes only the speed part of the label.
        ListView speeds = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("1.5x", speeds.getAdapter().getItem(2).toString());
        speeds.performItemClick(null, 2, 2);
        assertEquals("0:02 · 1.5x", time.getText().toString());
    }

    @Test
    public void missingFileIsReportedAndShown() throws Exception {
        HomeWorkActivity feed = openFeed(0);
        // Post 1 carries an attachment the server no longer has. Tapping it reports that file's id
        // to the server and shows a toast.
        row(feed, 1, "old_notes.pdf").performClick();
        TestSupport.waitFor(() -> HomeworkApi.reports(server).contains("BQAC-2"));
        assertEquals("This file is no longer available.", ShadowToast.getTextOfLatestToast());
    }
}
