/*
 * Checks the status-image list on the second pager page of StartActivity, borrowing the storage,
 * file, looper, fragment and dialog helpers from WpVideoFragmentTest. setUp fills the statuses
 * folder with files chosen to test the list's filter, then each test taps the single row or its
 * download button and checks the saved copy, the toast, or the intent that was started. The save
 * target is the Downloads folder joined to the app name and image strings, with no separator added
 * between them.
 */
package ads;

import static ads.WpVideoFragmentTest.answer;
import static ads.WpVideoFragmentTest.find;
import static ads.WpVideoFragmentTest.idle;
import static ads.WpVideoFragmentTest.phone;
import static ads.WpVideoFragmentTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import com.lanralix.indianvideostatusdownoader.Activity.OpenImageActivity;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The WhatsApp tab's image side, reached through StartActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class ImageListFragmentTest {
    private StartActivity activity;
    /**
     * Where a confirmed save of a.jpg is expected to land.
     */
    private File saved;

    @Before
    public void setUp() throws Exception {
        phone();
        File statuses = new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses");
        // Only a.jpg should be listed: tiny.jpg is exactly 1024 bytes, which is not over the
        // limit, and notes.txt is large enough but is not an image.
        write(new File(statuses, "a.jpg"), 2048);
        write(new File(statuses, "tiny.jpg"), 1024);
        write(new File(statuses, "notes.txt"), 2048);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                activity.getString(R.string.app_name) + activity.getString(R.string.image) + "/a.jpg");
    }

    private ImageListFragment.ImageAdapter.ImageViewHolder firstRow() {
        // Page 1 of the pager holds this list; idling lets its fragment attach and bind rows
        // before the nested search.
        activity.viewPager.setCurrentItem(1);
        idle();
        ImageListFragment fragment = find(activity.getSupportFragmentManager(), ImageListFragment.class);
        // Exactly one row, showing the filter dropped the other two files.
        assertEquals(1, fragment.adapter.getItemCount());
        return (ImageListFragment.ImageAdapter.ImageViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void showsStatusImagesOverOneKilobyte() {
        assertEquals("a.jpg", firstRow().titleView.getText().toString());
    }

    @Test
    public void savesCopyOnlyAfterConfirming() {
        ImageListFragment.ImageAdapter.ImageViewHolder row = firstRow();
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
        ImageListFragment.ImageAdapter.ImageViewHolder row = firstRow();
        // The status is gone (WhatsApp removed it) before the user confirms.
        new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses/a.jpg").delete();
        row.downloadButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // The failed copy is reported through the toast text, and no partial file may be left
        // behind.
        assertEquals("Image not saved...!", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
    }

    @Test
    public void sharesOnceSaved() throws Exception {
        // When the copy already exists, the same button shares instead of offering to save,
        // through a chooser that wraps a send intent whose stream URI comes from the app's file
        // provider.
        write(saved, 2048);
        firstRow().downloadButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanralix.indianvideostatusdownoader.provider", uri.getAuthority());
    }

    @Test
    public void tapOpensImageViewer() {
        firstRow().itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenImageActivity.class.getName(), started.getComponent().getClassName());
        // pos is the row's index in the list, 0 for the only row.
        assertEquals(0, started.getIntExtra("pos", -1));
    }
}
