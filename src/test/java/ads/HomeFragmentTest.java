/*
 * Drives the home tab of StartActivity under Robolectric against the local backend that
 * Backend.start() brings up before each test. Each test builds the activity, finds its
 * HomeFragment, then waits on loaded state through waitFor, which keeps pumping the main looper
 * while replies arrive from other threads. category() finds the child AllDataFragment for a
 * category index once its adapter has rows, and the tests then check the tabs, paging, the ad row,
 * search, failed or empty replies and the offline path. Loading is asynchronous, so every
 * assertion on fetched data comes after a waitFor or an explicit looper idle.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Backend;

/** Home tab against the backend stand-in: category tabs, video pages, paging, search, offline. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Kept so the offline test can swap the reported active network out and back in through its
     * Robolectric shadow.
     */
    private ConnectivityManager connectivity;

    @Before
    public void setUp() throws Exception {
        // Started before every test, since each HomeFragment asks for its categories as soon as
        // the activity is set up.
        Backend.start();
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 50 ms between polls, so it gives
     * up after about 15 seconds; replies posted to the main thread only run when the looper is
     * idled. The final idle and check turn a timeout into a test failure instead of a silent
     * return.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its fragments are
     * attached; only top-level fragments are searched, and a missing HomeFragment fails the test.
     */
    private static HomeFragment home() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no HomeFragment");
    }

    /** The grid of the category with this index, once its first page of videos has arrived. */
    private static AllDataFragment category(HomeFragment home, String index) throws InterruptedException {
        // One-element array because the lambda can only capture an effectively final local; it
        // carries the found fragment out of waitFor.
        AllDataFragment[] page = new AllDataFragment[1];
        waitFor(() -> {
            // Searched again on every poll because the category's fragment may attach only after
            // the tabs exist; the match is on categoryId, compared as a string.
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof AllDataFragment && index.equals(((AllDataFragment) f).categoryId)) page[0] = (AllDataFragment) f;
            }
            // Waiting for a non-empty adapter, not just the fragment, is what lets callers assume
            // the first page is already loaded.
            return page[0] != null && page[0].adapter.getItemCount() > 0;
        });
        return page[0];
    }

    /**
     * Titles in adapter order, used for the content checks.
     */
    private static List<String> titles(List<Video_List.Datum> items) {
        List<String> titles = new ArrayList<>();
        for (Video_List.Datum d : items) titles.add(d.title);
        return titles;
    }

    @Test
    public void homeShowsOneTabPerCategory() throws Exception {
        HomeFragment home = home();
        // Tabs come from the categories reply, so the count is polled before reading them; once
        // loaded, the progress and no-data views must both be hidden.
        waitFor(() -> home.tabLayout.getTabCount() == 4);
        String[] names = {"All", "Love", "Sad", "Funny"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], home.tabLayout.getTabAt(i).getText().toString());
        }
        assertEquals(View.GONE, home.progressView.getVisibility());
        assertEquals(View.GONE, home.noDataLayout.getVisibility());
    }

    @Test
    public void categoryShowsItsFirstPage() throws Exception {
        AllDataFragment all = category(home(), "1");
        // "All" (index 1) is asked as 0: one page of 20 from every category, shown as a grid.
        assertEquals(20, all.adapter.items.size());
        // Titles with both the Love and Sad prefixes show this page draws from more than one
        // category.
        assertTrue(titles(all.adapter.items).stream().anyMatch(t -> t.startsWith("Love")));
        assertTrue(titles(all.adapter.items).stream().anyMatch(t -> t.startsWith("Sad")));
        // Thumbnails come back as full URLs rooted at the backend's files/ folder.
        assertTrue(all.adapter.items.get(0).thumb.startsWith(Backend.URL + "files/"));
        assertEquals(View.VISIBLE, all.recyclerView.getVisibility());
        assertEquals(View.GONE, all.progressView.getVisibility());
        // Child views exist only if the grid was actually laid out with rows.
        assertTrue(all.recyclerView.getChildCount() > 0);
    }

    @Test
    public void otherCategoryIsAskedByItsIndex() throws Exception {
        HomeFragment home = home();
        waitFor(() -> home.tabLayout.getTabCount() == 4);
        // Selecting tab index 1 leads to the fragment for category "2", one above the tab
        // position, just as tab 0 maps to "1".
        home.tabLayout.getTabAt(1).select();
        AllDataFragment love = category(home, "2");
        assertEquals("2", love.categoryId);
        // totalPages is taken from the reply, and every row on this tab must belong to the Love
        // category.
        assertEquals(Integer.valueOf(2), love.totalPages);
        for (Video_List.Datum d : love.adapter.items) assertEquals("Love", d.category);
    }

    @Test
    public void scrollingToTheEndLoadsNextPagesAndStopsAfterTheLast() throws Exception {
        AllDataFragment all = category(home(), "1");
        List<int[]> inserted = new ArrayList<>();
        // Records each insertion as start and count so the test can see where the next page was
        // spliced in.
        all.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(new int[] {start, count});
            }
        });
        // Reaching the last row is what triggers the next page request.
        all.recyclerView.scrollToPosition(all.adapter.getItemCount() - 1);
        // 20 first-page videos plus 17 from the second page gives 37, and isLoading must also have
        // dropped back to false.
        waitFor(() -> all.adapter.items.size() == 37 && !all.isLoading);
        // New rows are announced from the first new position, after 20 videos and the ad row.
        assertEquals(21, inserted.get(0)[0]);
        // Exactly the second page's 17 videos are announced, so no extra ad row arrives with them.
        assertEquals(17, inserted.get(0)[1]);
        assertTrue(all.hasData);
        // Scrolling back up and then down to the last row, position 37 of 38, would request page 3
        // if one existed; currentPage staying 2 with 38 rows shows loading stops after the last
        // page.
        all.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        all.recyclerView.scrollToPosition(37);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, all.currentPage);
        assertEquals(38, all.adapter.getItemCount());
    }

    @Test
    public void adRowIsInsertedAndTheVideoAtItsSlotStillShows() throws Exception {
        AllDataFragment all = category(home(), "1");
        // adPosition is read from the fragment, so the test follows wherever the ad row is placed.
        int slot = all.adPosition;
        // 21 rows: the 20 videos plus the single ad row.
        assertEquals(21, all.adapter.getItemCount());
        // Scrolling one past the slot gets both the ad row and the video after it bound to view
        // holders.
        all.recyclerView.scrollToPosition(slot + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(all.recyclerView.findViewHolderForAdapterPosition(slot) instanceof AllDataFragment.VideoAdapter.AdViewHolder);
        AllDataFragment.VideoAdapter.VideoViewHolder next =
                (AllDataFragment.VideoAdapter.VideoViewHolder) all.recyclerView.findViewHolderForAdapterPosition(slot + 1);
        // The row after the ad shows items.get(slot), the video the ad pushed down one place, so
        // adapter positions past the ad are one more than their index into items.
        assertEquals(all.adapter.items.get(slot).title, next.titleView.getText().toString());
        next.itemView.performClick();
        // The click sends the index into items, not the adapter position, as "pos": slot here, not
        // slot + 1.
        assertEquals(slot, shadowOf(all.getActivity()).getNextStartedActivity().getIntExtra("pos", -1));
    }

    @Test
    public void failedPageRequestClosesTheDialogAndIsAskedAgain() throws Exception {
        AllDataFragment all = category(home(), "1");
        // Points the API at a local port where the request fails, so the next page load errors
        // out.
        System.setProperty("api.token.url", "http://127.0.0.1:9/");
        all.recyclerView.scrollToPosition(all.adapter.getItemCount() - 1);
        // A failed load must clear isLoading, keep currentPage at 1 and dismiss the loading
        // dialog, or the retry below could never start.
        waitFor(() -> !all.isLoading);
        assertEquals(1, all.currentPage);
        assertFalse(all.loadingDialog.isShowing());
        // Bringing the backend up again before retrying lets the second attempt get through.
        Backend.start();
        // A small scroll up and then back to the end gives the scroll listener a fresh arrival at
        // the last row, which asks for page 2 again.
        all.recyclerView.scrollBy(0, -10);
        all.recyclerView.scrollToPosition(all.adapter.getItemCount() - 1);
        waitFor(() -> all.adapter.items.size() == 37 && !all.isLoading);
        assertEquals(2, all.currentPage);
    }

    @Test
    public void emptyPageThenRetryShowsTheGrid() throws Exception {
        AllDataFragment all = category(home(), "1");
        Video_List empty = new Video_List();
        empty.data = new ArrayList<>();
        empty.totalPages = 0;
        empty.recordsPage = 20;
        // Calling the callback directly with a successful but empty reply needs no backend; an
        // empty list must hide the grid.
        new VideoListCallback(all, true).onResponse(null, retrofit2.Response.success(empty));
        assertEquals(View.GONE, all.recyclerView.getVisibility());
        all.retryButton.performClick();
        // Retry asks the backend again, which returns rows, so the grid reappears and the no-data
        // view is hidden.
        waitFor(() -> all.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, all.noDataLayout.getVisibility());
    }

    @Test
    public void searchNarrowsTheGridAndClearingRestoresIt() throws Exception {
        AllDataFragment all = category(home(), "1");
        // setText runs the filter at once, so no waiting is needed; every remaining title must
        // contain "sad" ignoring case, and fewer than the 20 may remain.
        all.searchEdit.setText("sad");
        assertTrue(all.adapter.items.size() > 0 && all.adapter.items.size() < 20);
        for (String t : titles(all.adapter.items)) assertTrue(t, t.toLowerCase().contains("sad"));
        all.searchEdit.setText("");
        // An empty query brings back the full first page of 20.
        assertEquals(20, all.adapter.items.size());
    }

    @Test
    public void offlineShowsNoDataAndRetryLoadsOnceOnline() throws Exception {
        // Saved so the network can be restored for the retry later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No network: nothing is reachable and Android reports no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Both API endpoints go to a failing local port, so nothing loads even if the app does not
        // check the network state.
        for (String key : new String[] {"api.token.url", "api.client.url"}) System.setProperty(key, "http://127.0.0.1:9/");
        HomeFragment home = home();
        // A fixed wait gives any failing requests time to finish before the looper runs their
        // replies.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.noDataLayout.getVisibility());
        assertEquals(View.GONE, home.progressView.getVisibility());
        // Retrying while still offline must not produce any tabs.
        home.retryButton.performClick();
        assertEquals(0, home.tabLayout.getTabCount());

        Backend.start();
        // Both the backend and the active network have to be back before a retry can succeed.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        home.retryButton.performClick();
        waitFor(() -> home.tabLayout.getTabCount() == 4);
        assertEquals(View.GONE, home.noDataLayout.getVisibility());
    }
}
