/*
 * Builds MainActivity and BackActivity under Robolectric and checks which ad containers end up
 * visible once the ad requests have nothing to show, both online and offline. In every case the ad
 * frames end up hidden and the static banner image is the one left showing, while offline nativeAd
 * stays null.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.lanralix.indianvideostatusdownoader.Activity.BackActivity;
import com.lanralix.indianvideostatusdownoader.Activity.MainActivity;
import com.lanralix.indianvideostatusdownoader.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad frames' fall-back: Facebook "no fill" -> Google "no fill" -> frames hidden, banner image shown. */
@RunWith(RobolectricTestRunner.class)
public class AdFallbackTest {

    /**
     * For views the activity holds no field for, such as the frm_place frame.
     */
    private static int visibility(android.app.Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void mainScreenOnlineFallsBackToTheBannerImage() {
        // The checks run straight after setup(), with no looper idling, so the fall-back must
        // already be complete by then.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.fbAdsLayout.getVisibility());
        assertEquals(View.GONE, activity.bigFrame.getVisibility());
        assertEquals(View.GONE, visibility(activity, R.id.frm_place));
        assertEquals(View.GONE, activity.onlineImage.getVisibility());
        assertEquals(View.VISIBLE, activity.bannerImage.getVisibility());
    }

    @Test
    public void mainScreenOfflineShowsTheBannerImageWithoutAsking() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network before the activity is built is what sends it down the
        // offline path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(activity.nativeAd);
        assertEquals(View.GONE, activity.bigFrame.getVisibility());
        assertEquals(View.VISIBLE, activity.bannerImage.getVisibility());
    }

    @Test
    public void backScreenOnlineFallsBackToTheBannerImage() {
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        assertEquals(View.GONE, back.fbAdsLayout.getVisibility());
        assertEquals(View.GONE, back.bigFrame.getVisibility());
        assertEquals(View.GONE, visibility(back, R.id.frm_place));
        assertEquals(View.VISIBLE, back.bannerImage.getVisibility());
    }
}
