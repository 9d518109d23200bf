/*
 * Robolectric tests for the saved-files screen. setUp writes three videos and two images with
 * staggered modification times into the app's download folders, switches StartActivity's pager to
 * the downloads page and finds both list fragments. Each test then acts on a laid-out row through
 * its view holder and checks the list, the files on disk or the intent that was started. Dialog
 * answers and the other shared steps come from helpers in WpVideoFragmentTest.
 */
package ads;

import static ads.WpVideoFragmentTest.answer;
import static ads.WpVideoFragmentTest.find;
import static ads.WpVideoFragmentTest.idle;
import static ads.WpVideoFragmentTest.phone;
import static ads.WpVideoFragmentTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.Activity.OpenImageActivity;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Downloads tab (saved videos and images), reached through StartActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTabsFragmentTest {
    private StartActivity activity;
    private DownloadVideoFragment videos;
    private DownloadImageFragment images;
    private File newestVideo, newestImage;

    @Before
    public void setUp() throws Exception {
        phone();
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String app = activity.getString(R.string.app_name);
        long now = System.currentTimeMillis();
        for (String name : new String[] {"v1.mp4", "v2.mp4", "v3.mp4", "i1.jpg", "i2.jpg"}) {
            // Videos go to the folder named by the app name plus the video string, images to the
            // app name plus the image string, both under the public Downloads directory.
            File file = new File(downloads, app + activity.getString(name.endsWith("mp4") ? R.string.video : R.string.image) + "/" + name);
            write(file, 2048);
            // The digit in the name sets the age: v3 gets now minus 700000 ms and v1 now minus
            // 900000 ms, so v3 is the newest video and i2 is newer than i1.
            file.setLastModified(now - 100_000L * (10 - (name.charAt(1) - '0')));
        }
        newestVideo = new File(downloads, app + activity.getString(R.string.video) + "/v3.mp4");
        newestImage = new File(downloads, app + activity.getString(R.string.image) + "/i2.jpg");
        // Page 2 holds the downloads fragments, which are looked up only after idle() returns.
        activity.viewPager.setCurrentItem(2);
        idle();
        videos = find(activity.getSupportFragmentManager(), DownloadVideoFragment.class);
        images = find(activity.getSupportFragmentManager(), DownloadImageFragment.class);
    }

    private static <T> T row(RecyclerView list, int position) {
        // Unchecked cast to whatever holder type the caller names; the row must be laid out, since
        // RecyclerView returns null for a position with no bound holder.
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsSavedFilesNewestFirst() {
        for (int i = 0; i < 3; i++) {
            DownloadVideoFragment.VideoAdapter.VideoViewHolder video = row(videos.recyclerView, i);
            // Newest first means position i holds v(3 - i), so 0 is v3.mp4 and 2 is v1.mp4; image
            // position 1 is i1.jpg because i2.jpg is newer.
            assertEquals("v" + (3 - i) + ".mp4", video.nameText.getText().toString());
        }
        DownloadImageFragment.ImageAdapter.ImageViewHolder image = row(images.recyclerView, 1);
        assertEquals("i1.jpg", image.nameView.getText().toString());
    }

    @Test
    public void sharesSavedVideo() {
        DownloadVideoFragment.VideoAdapter.VideoViewHolder video = row(videos.recyclerView, 0);
        video.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser, so the share intent is read from its EXTRA_INTENT and
        // the file from that intent's EXTRA_STREAM.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content Uri under the app's provider authority, not as a file
        // path.
        assertEquals("com.lanralix.indianvideostatusdownoader.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/v3.mp4"));
    }

    @Test
    public void deletesVideoOnlyAfterConfirming() {
        DownloadVideoFragment.VideoAdapter.VideoViewHolder video = row(videos.recyclerView, 0);
        video.deleteButton.performClick();
        // The negative answer must leave the file in place; the same row is then deleted for real,
        // so the list drops from three videos to two.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(newestVideo.exists());
        video.deleteButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(newestVideo.exists());
        assertEquals(2, videos.adapter.getItemCount());
    }

    @Test
    public void deletesImageAfterConfirming() {
        DownloadImageFragment.ImageAdapter.ImageViewHolder image = row(images.recyclerView, 0);
        image.deleteButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(newestImage.exists());
        // Two images before the deletion leave one after it.
        assertEquals(1, images.adapter.getItemCount());
    }

    @Test
    public void tapOpensPlayerOrViewer() {
        RecyclerView.ViewHolder video = row(videos.recyclerView, 1);
        video.itemView.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflineVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the tapped row's position, here 1; the image viewer gets the images
        // as one string, which must name i2.jpg, the row-0 image.
        assertEquals(1, player.getIntExtra("video_position", -1));
        RecyclerView.ViewHolder image = row(images.recyclerView, 0);
        image.itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("image_array").contains("i2.jpg"));
    }
}
