/*
 * Opens the fourth pager page of StartActivity and checks the download location the Settings
 * fragment shows, along with its share and rate actions. The location shown must be the parent of
 * both save folders used by the video and image tabs, so users are pointed to where their saves
 * actually go.
 */
package ads;

import static ads.WpVideoFragmentTest.find;
import static ads.WpVideoFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Backend;

/** The Settings tab: share, rate and the download location. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void sharesRatesAndShowsDownloadLocation() throws Exception {
        Backend.start();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Index 3 is the settings page; idling attaches it before the nested search.
        activity.viewPager.setCurrentItem(3);
        idle();
        SettingsFragment settings = find(activity.getSupportFragmentManager(), SettingsFragment.class);
        String location = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/" + activity.getString(R.string.app_name) + "/";
        assertEquals(location, settings.locationText.getText().toString());
        // The video and image folders that saves go to lie inside the location shown.
        for (int folder : new int[] {R.string.video, R.string.image}) {
            // The folder strings are appended straight onto the app name, so this holds only if
            // each begins with a separator and names a single folder.
            File saves = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + "/" + activity.getString(R.string.app_name) + activity.getString(folder));
            assertEquals(new File(location), saves.getParentFile());
        }
        settings.shareLayout.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        settings.rateLayout.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The rate link must end with the store's details query for this app's own package name.
        assertTrue(store.getDataString().endsWith("details?id=" + activity.getPackageName()));
    }
}
