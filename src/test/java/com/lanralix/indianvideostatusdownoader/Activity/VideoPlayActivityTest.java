/*
 * Drives the online player under Robolectric against the local backend. setUp stores the two-entry
 * list the grid would hand over, registers the clip with ShadowMediaPlayer, records every
 * MediaPlayer created, and stops the hint and the animations from moving the clock, so each test
 * controls time itself. Tests open the activity with the grid's extras and advance the main looper
 * with idle(ms) to step through preparing, playing and completion. They use await for work on
 * other threads, such as downloads and page loads. The download, share and disk-play tests all
 * check the one file path kept in saved.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import com.lanralix.indianvideostatusdownoader.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import testsupport.Backend;

/** The online player, opened from a category grid on the backend stand-in's videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    static final String CLIP = Backend.URL + "files/clip.mp4";
    /**
     * Byte length the saved copy of the clip must have; the download and share tests compare
     * against it, and the disk-play test writes a file of this size.
     */
    static final int CLIP_SIZE = 2247;

    /**
     * Filled by the create listener in creation order, so last() is the newest player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Context context;
    /**
     * Where a download of the first entry is expected to land: the Downloads folder, then a folder
     * named from app_name plus video, then the entry's title with .mp4.
     */
    private File saved;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        context = RuntimeEnvironment.getApplication();
        // What the grid stores before it opens the player: the list it shows.
        context.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE).edit().putString("MyObject",
                "[{\"ID\":1,\"Title\":\"Love Status 1\",\"Video\":\"" + CLIP + "\"},"
                        + "{\"ID\":4,\"Title\":\"Love Status 2\",\"Video\":\"" + CLIP + "\"}]").commit();
        // ShadowMediaPlayer rejects a data source it has no media info for, so every URL or path a
        // test plays is registered first.
        media(context, Uri.parse(CLIP));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The swipe hint was shown earlier in this process; its animation would run the clock on.
        VideoPlayActivity.handupShown = 1;
        // Animations are turned off on this device: the looping buffering animation, too, would run
        // the clock on past the clip's preparing.
        Settings.Global.putFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.getString(R.string.app_name) + context.getString(R.string.video) + "/Love Status 1.mp4");
    }

    /** The device knows the clip: ten seconds long, 100 ms to prepare. */
    static void media(Context context, Uri uri) {
        // The key must equal the data source the app sets, which is why the disk test registers
        // the file path and not the URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(10000, 100));
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls up to 200 times. Each round sleeps 25 ms of real time for other threads and advances
     * the looper 10 ms to run what they post: about 5 s of wall time and 2 s of looper time before
     * it fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static State state(MediaPlayer player) {
        return ((ShadowMediaPlayer) Shadow.extract(player)).getState();
    }

    private VideoPlayActivity open() {
        return open(0, 1);
    }

    private VideoPlayActivity open(int pos, int totalPages) {
        // pos picks the entry to start from; with totalpage above currentpage the player can fetch
        // a further page, as the grid test relies on.
        Intent intent = new Intent(context, VideoPlayActivity.class).putExtra("pos", pos).putExtra("currentpage", 1)
                .putExtra("totalpage", totalPages).putExtra("c_id", "2").putExtra("down", 1);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // Only 10 ms: the clip takes 100 ms to prepare, so callers still see the buffering state.
        idle(10);
        return activity;
    }

    private MediaPlayer last() {
        return players.get(players.size() - 1);
    }

    @Test
    public void opensAndPlaysTheVideo() {
        VideoPlayActivity activity = open();
        assertEquals(View.VISIBLE, activity.pauseAnimation.getVisibility());
        // 200 ms passes the 100 ms of preparing, so buffering is over and playback has begun.
        idle(200);
        assertEquals(View.GONE, activity.pauseAnimation.getVisibility());
        assertEquals(State.STARTED, state(last()));
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
    }

    @Test
    public void tapPausesAndTapAgainResumes() {
        VideoPlayActivity activity = open();
        idle(200);
        activity.overlayLayout.performClick();
        assertEquals(State.PAUSED, state(last()));
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        assertEquals(R.drawable.btn_play, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
        activity.overlayLayout.performClick();
        idle(10);
        assertEquals(State.STARTED, state(last()));
        assertEquals(R.drawable.btn_pause, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void endOfVideoMovesOnAndEndOfTheLastCloses() {
        VideoPlayActivity activity = open();
        // 100 ms of preparing plus the 10000 ms clip, with margin: completion moves to the second
        // entry and creates a second player.
        idle(10200);
        assertEquals(1, activity.currentIndex);
        assertEquals(2, players.size());
        idle(200);
        assertEquals(State.STARTED, state(last()));
        assertFalse(activity.isFinishing());
        // The second clip ends with no entry after it, so the activity finishes.
        idle(10000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedFromAGridsFirstPageLoadsAndPlaysTheNextPage() throws Exception {
        // What the Love grid stores from its first page: 20 of the category's 24 videos.
        StringBuilder page = new StringBuilder("[");
        for (int i = 1; i <= 20; i++) {
            page.append(i > 1 ? "," : "").append("{\"Title\":\"Love Status ").append(i).append("\",\"Video\":\"").append(CLIP).append("\"}");
        }
        context.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE).edit().putString("MyObject", page + "]").commit();
        // Starts at the fourth stored entry on page 1 of 2. Scrolling to the last stored entry
        // triggers fetching page two, and 24 is the 20 stored plus 4 fetched.
        VideoPlayActivity activity = open(3, 2);
        activity.recyclerView.scrollToPosition(19);
        await(() -> activity.videoList.size() == 24);
        assertEquals("Love Status 21", activity.videoList.get(20).getTitle());
        // Ending the clip moves on to index 20, the first fetched entry, rather than closing at
        // the end of the stored list.
        idle(10200);
        assertEquals(20, activity.currentIndex);
        idle(200);
        assertEquals(State.STARTED, state(last()));
    }

    @Test
    public void downloadSavesTheVideoAndHidesTheButton() throws Exception {
        VideoPlayActivity activity = open();
        idle(200);
        activity.downloadButton.performClick();
        // Hidden at once, before the download has finished.
        assertEquals(View.GONE, activity.downloadButton.getVisibility());
        // The toast text must match exactly, trailing space included.
        await(() -> "Video Download Sucessfully...! ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(CLIP_SIZE, saved.length());
        // Downloading alone must start no share chooser.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadThatFailsSaysSoKeepsNoFileAndShowsTheButtonAgain() throws Exception {
        // The grid's list names a video that the server no longer has.
        context.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE).edit().putString("MyObject",
                "[{\"Title\":\"Love Status 1\",\"Video\":\"" + Backend.URL + "files/gone.mp4\"}]").commit();
        // Registered so the player still prepares the entry; only its download fails.
        media(context, Uri.parse(Backend.URL + "files/gone.mp4"));
        VideoPlayActivity activity = open();
        idle(200);
        // Share downloads first, so it takes the same failure path and must not go on to share.
        activity.shareButton.performClick();
        await(() -> "Video Download failed...! ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saved.exists());
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareDownloadsFirstThenSharesTheFile() throws Exception {
        VideoPlayActivity activity = open();
        idle(200);
        activity.shareButton.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is a file Uri of the saved copy, not the server URL.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(CLIP_SIZE, saved.length());
    }

    @Test
    public void savedVideoPlaysFromDiskWithoutDownloadButton() throws Exception {
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // Writes a file of the clip's size where a download would have put it, so the player
            // should find it on disk.
            out.write(new byte[CLIP_SIZE]);
        }
        media(context, Uri.parse(saved.getPath()));
        VideoPlayActivity activity = open();
        idle(200);
        // With the file present, the download button stays hidden and the player is given the
        // local path instead of the URL.
        assertEquals(View.GONE, activity.downloadButton.getVisibility());
        assertEquals(DataSource.toDataSource(context, Uri.parse(saved.getPath())),
                ((ShadowMediaPlayer) Shadow.extract(last())).getDataSource());
        assertEquals(State.STARTED, state(last()));
    }
}
