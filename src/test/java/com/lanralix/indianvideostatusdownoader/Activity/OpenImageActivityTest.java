/*
 * Opens OpenImageActivity on three 2048-byte images, passed as a Gson JSON array of
 * Video_List.Datum. The tests check paging, saving after a confirm dialog, a failed save, sharing,
 * and a title that would lead outside the save folder. Saved images are expected in folder, under
 * Downloads, named from the app_name and image strings. open launches at a chosen page and idles,
 * and answer presses one button on the newest dialog and idles so its effect can be seen.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import static com.lanralix.indianvideostatusdownoader.Activity.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;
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
import org.robolectric.shadows.ShadowToast;

/** The image viewer, as the WhatsApp tab's image list opens it. */
@RunWith(RobolectricTestRunner.class)
public class OpenImageActivityTest {
    private File folder;
    private List<Video_List.Datum> images = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses");
        statuses.mkdirs();
        // "../c.jpg" is written one level above the status folder. As a title used for the file
        // name, it would point outside the save folder, and the last test depends on that.
        for (String name : new String[] {"a.jpg", "b.jpg", "../c.jpg"}) {
            File file = new File(statuses, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
            Video_List.Datum datum = new Video_List.Datum();
            // The title also serves as the saved file's name, as the b.jpg checks show.
            datum.setTitle(name);
            datum.setVideo(file.getAbsolutePath());
            images.add(datum);
        }
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), 
                RuntimeEnvironment.getApplication().getString(R.string.app_name) + RuntimeEnvironment.getApplication().getString(R.string.image));
    }

    private OpenImageActivity open(int pos) {
        // The list goes in as a JSON string, so the activity works on its own decoded objects; pos
        // selects the first page shown.
        Intent intent = new Intent().putExtra("pos", pos).putExtra("key", 2).putExtra("image_array", new Gson().toJson(images));
        OpenImageActivity activity = Robolectric.buildActivity(OpenImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void swipeShowsNextImageAndSaveCopiesAfterConfirming() {
        OpenImageActivity activity = open(0);
        assertEquals("a.jpg", activity.titleText.getText().toString());
        // setCurrentItem takes the place of a swipe. The title follows the page only after the
        // looper runs.
        activity.viewPager.setCurrentItem(1);
        idle();
        assertEquals("b.jpg", activity.titleText.getText().toString());
        activity.downloadButton.performClick();
        // Negative cancels, so nothing is written.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(new File(folder, "b.jpg").exists());
        activity.downloadButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2048, new File(folder, "b.jpg").length());
        // After saving b.jpg its save button hides, and paging back to the unsaved a.jpg shows it
        // again, so visibility is decided for each page.
        assertEquals(View.GONE, activity.downloadButton.getVisibility());
        activity.viewPager.setCurrentItem(0);
        idle();
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
    }

    @Test
    public void saveThatFailsSaysSoAndLeavesNoFile() {
        OpenImageActivity activity = open(0);
        activity.downloadButton.performClick();
        // The source is deleted after the click but before confirming, so the failure happens in
        // the copy itself.
        new File(images.get(0).getVideo()).delete();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(folder, "a.jpg").exists());
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
    }

    @Test
    public void shareSendsTheShownImage() throws Exception {
        testsupport.Device.storage();
        OpenImageActivity activity = open(1);
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri comes from the app's provider authority rather than being a file: Uri, and it
        // names the page shown, b.jpg at position 1.
        assertEquals("com.lanralix.indianvideostatusdownoader.provider", uri.getAuthority());
        assertEquals("b.jpg", uri.getLastPathSegment());
    }

    @Test
    public void titleLeavingTheFolderIsNotSaved() {
        OpenImageActivity activity = open(2);
        // Resetting forgets dialogs from earlier steps, so the null check below means the click
        // raised no dialog.
        ShadowDialog.reset();
        activity.downloadButton.performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // c.jpg under folder with "../" resolves to folder's parent, so that is where a stray copy
        // would appear.
        assertFalse(new File(folder.getParentFile(), "c.jpg").exists());
    }
}
