/*
 * Drives OfflineVideoPlayerActivity on a 2048-byte status video kept on external storage.
 * ShadowMediaPlayer's create listener collects every player the activity makes in players, and
 * last() returns the newest. open writes the one-entry list that the activity reads from shared
 * preferences, registers media for the file, and launches with the extras a list screen passes. A
 * saved status is expected at copy, under Downloads, in a folder named from the app_name and video
 * strings. confirm accepts the dialog raised by saving or sharing a status.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import static com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivityTest.idle;
import static com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivityTest.media;
import static com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivityTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import androidx.appcompat.app.AlertDialog;
import com.lanralix.indianvideostatusdownoader.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

/** The offline player, opened from the WhatsApp status list (type 3) or the saved list (type 1). */
@RunWith(RobolectricTestRunner.class)
public class OfflineVideoPlayerActivityTest {
    private final List<MediaPlayer> players = new ArrayList<>();
    private Context context;
    private File status;
    private File copy;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        status = new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses/a.mp4");
        status.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(status)) {
            // Zero bytes, 2048 of them, give a known size to compare the saved copy against.
            out.write(new byte[2048]);
        }
        // copy is never created in setUp, so it not existing before confirmation means something.
        copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.getString(R.string.app_name) + context.getString(R.string.video) + "/a.mp4");
        // The listener fires for every MediaPlayer created, so players holds them in creation
        // order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // handupShown is static and would carry over between tests; 1 keeps the swipe hint off
        // except in the test that sets it to 0.
        OfflineVideoPlayerActivity.handupShown = 1;
    }

    /** Opens the player on one video, as the list that shows it does. */
    private OfflineVideoPlayerActivity open(File video, int type) {
        // The JSON array holds one Title and Video entry, and video_position 0 selects it.
        context.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE).edit().putString("MyObject",
                "[{\"Title\":\"" + video.getName() + "\",\"Video\":\"" + video.getAbsolutePath() + "\"}]").commit();
        // Registers media for the file's path so the shadow player accepts it when the activity
        // sets it as the data source.
        media(context, Uri.parse(video.getAbsolutePath()));
        Intent intent = new Intent(context, OfflineVideoPlayerActivity.class).putExtra("video_position", 0)
                .putExtra("boolean_var", 1).putExtra("activity_var", type);
        OfflineVideoPlayerActivity activity = Robolectric.buildActivity(OfflineVideoPlayerActivity.class, intent).setup().get();
        // Gives the player time to prepare and start before the test inspects it.
        idle(200);
        return activity;
    }

    private MediaPlayer last() {
        // Throws if the activity created no player.
        return players.get(players.size() - 1);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    @Test
    public void statusPlaysAndTapPausesAndResumes() {
        OfflineVideoPlayerActivity activity = open(status, 3);
        assertEquals(State.STARTED, state(last()));
        assertEquals(View.VISIBLE, activity.download.getVisibility());
        // Tapping the layout toggles playback, and the button follows: btn_play while paused,
        // btn_pause while playing.
        activity.relativeLayout.performClick();
        assertEquals(State.PAUSED, state(last()));
        assertEquals(R.drawable.btn_play, shadowOf(activity.video.getDrawable()).getCreatedFromResId());
        activity.relativeLayout.performClick();
        idle(10);
        assertEquals(State.STARTED, state(last()));
        assertEquals(R.drawable.btn_pause, shadowOf(activity.video.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveCopiesTheStatusAfterConfirming() {
        OfflineVideoPlayerActivity activity = open(status, 3);
        activity.download.performClick();
        // The click alone copies nothing. After confirmation, a length of 2048 shows the whole
        // file was copied, and the save button hides.
        assertFalse(copy.exists());
        confirm();
        assertEquals(2048, copy.length());
        assertEquals(View.GONE, activity.download.getVisibility());
    }

    @Test
    public void shareOfAStatusSavesItThenShares() {
        OfflineVideoPlayerActivity activity = open(status, 3);
        activity.share.performClick();
        confirm();
        assertEquals(2048, copy.length());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared stream is a file Uri of the original status, not of the copy just saved.
        assertEquals(Uri.fromFile(status), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareOfAStatusThatFailsToSaveSaysSoAndSharesNothing() {
        OfflineVideoPlayerActivity activity = open(status, 3);
        // Deleting the source after the player opened it makes the save fail. The toast reports
        // it, no copy is left, and nothing is shared.
        status.delete();
        activity.share.performClick();
        confirm();
        assertEquals("Video not saved...!", ShadowToast.getTextOfLatestToast());
        assertFalse(copy.exists());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void swipeHintHidesOnceItHasSlid() {
        OfflineVideoPlayerActivity.handupShown = 0;
        OfflineVideoPlayerActivity activity = open(status, 3);
        // getAnimation is null when no animation is set, which the loop condition checks.
        Animation slide = activity.imageView.getAnimation();
        // The screen draws the hint frame by frame, a minute at the most.
        Transformation frame = new Transformation();
        // The slide is stepped every 16 ms until getTransformation reports its end, and at most to
        // 60000 ms so a never-ending animation cannot hang the test.
        for (long time = 0; slide != null && time < 60_000 && slide.getTransformation(time, frame); time += 16) {
        }
        idle(10);
        assertEquals(View.GONE, activity.imageView.getVisibility());
    }

    @Test
    public void savedVideoHasNoSaveButtonAndSharesAtOnce() throws Exception {
        // The saved file has to exist before opening, because type 1 plays it from the saved
        // folder.
        copy.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(copy)) {
            out.write(new byte[2048]);
        }
        OfflineVideoPlayerActivity activity = open(copy, 1);
        assertEquals(View.GONE, activity.download.getVisibility());
        activity.share.performClick();
        // A saved video shares at once, with no confirmation dialog.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void endOfTheLastVideoClosesTheScreen() {
        OfflineVideoPlayerActivity activity = open(status, 3);
        assertFalse(activity.isFinishing());
        // Running the looper well past the video's length lets playback complete. The list has
        // only one entry, so no video follows and the screen closes.
        idle(10000);
        assertTrue(activity.isFinishing());
    }
}
