/*
 * Checks the status-video list on the second pager page of StartActivity, and also provides the
 * static helpers that the image and settings tests import for storage, sized files, looper idling,
 * nested fragment lookup and dialog answers. setUp writes one status video over the size limit and
 * one exactly at it, builds the activity, and fixes where a confirmed save should land. Each test
 * then works on the single row that gets listed.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Backend;

/** The WhatsApp tab's video side, reached through StartActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class WpVideoFragmentTest {
    private StartActivity activity;
    /**
     * Target path for a confirmed save of a.mp4, under the app name and video folder strings.
     */
    private File saved;

    @Before
    public void setUp() throws Exception {
        phone();
        File statuses = new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses");
        statuses.mkdirs();
        write(new File(statuses, "a.mp4"), 2048);
        // 1024 bytes is not over a kilobyte, so only a.mp4 should be listed.
        write(new File(statuses, "tiny.mp4"), 1024);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                activity.getString(R.string.app_name) + activity.getString(R.string.video) + "/a.mp4");
    }

    /** A phone's storage: Download lies inside external storage, a fresh one for each test. */
    static void phone() throws Exception {
        // The backend comes first so the activity built afterwards can reach it, and the device
        // storage follows.
        Backend.start();
        testsupport.Device.storage();
    }

    static void write(File file, int size) throws Exception {
        // Parent folders are created first so callers can write into paths that do not exist yet;
        // the file holds size zero bytes, and try-with-resources closes the stream.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    static void idle() {
        // Runs every task queued on the main looper, where follow-up work from clicks and fragment
        // transactions is posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first: each fragment is checked, then its children, before moving on, so the first
     * match in that order is returned; null means no fragment of that type is attached.
     */
    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private WpVideoFragment.VideoAdapter.VideoViewHolder firstRow() {
        activity.viewPager.setCurrentItem(1);
        idle();
        WpVideoFragment fragment = find(activity.getSupportFragmentManager(), WpVideoFragment.class);
        // One row only, since the 1024-byte file is left out.
        assertEquals(1, fragment.adapter.getItemCount());
        return (WpVideoFragment.VideoAdapter.VideoViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void showsStatusVideosOverOneKilobyte() {
        assertEquals("a.mp4", firstRow().titleView.getText().toString());
    }

    @Test
    public void savesCopyOnlyAfterConfirming() {
        WpVideoFragment.VideoAdapter.VideoViewHolder row = firstRow();
        row.downloadButton.performClick();
        // Declining leaves no copy, while accepting copies all 2048 bytes.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(saved.exists());
        row.downloadButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2048, saved.length());
    }

    @Test
    public void saveThatFailsSaysSoAndLeavesNoCopy() {
        WpVideoFragment.VideoAdapter.VideoViewHolder row = firstRow();
        // The status is gone (WhatsApp removed it) before the user confirms.
        new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses/a.mp4").delete();
        row.downloadButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // The failed copy is reported through the toast text, and no partial file may remain.
        assertEquals("Video not saved...!", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
    }

    @Test
    public void sharesOnceSaved() throws Exception {
        // With the copy already present, the download button shares instead of asking, and the
        // stream URI comes from the app's file provider.
        write(saved, 2048);
        firstRow().downloadButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanralix.indianvideostatusdownoader.provider", uri.getAuthority());
    }

    @Test
    public void tapOpensOfflinePlayer() {
        firstRow().itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflineVideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // video_position carries the tapped row's index, 0 here.
        assertEquals(0, started.getIntExtra("video_position", -1));
        // After the tap, the MyObject preference holds a string that names a.mp4.
        assertTrue(activity.getSharedPreferences("yourPrefsKey", 0).getString("MyObject", "").contains("a.mp4"));
    }
}
