/*
 * Inflates every listed layout in a context themed with AppTheme and asserts each gives a view. It
 * then checks that four Lottie loading views get a composition and repeat.
 */
package com.lanralix.indianvideostatusdownoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the code inflates inflates without error, views of stand-in classes included. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Only layouts in this list are checked; a new layout must be added here to be covered.
     */
    private static final int[] LAYOUTS = {
        R.layout.activity_main, R.layout.activity_open_image, R.layout.activity_splash_screen,
        R.layout.activity_start, R.layout.activity_thanks_back, R.layout.activity_video_play,
        R.layout.adapter_all_data, R.layout.adapter_down_status, R.layout.adapter_image,
        R.layout.adapter_player, R.layout.adapter_wp_status, R.layout.ads_layout,
        R.layout.ads_progress, R.layout.dialog_common, R.layout.dialog_down_progress,
        R.layout.dialog_loading_data, R.layout.fragment_alldata, R.layout.fragment_down_vid_img,
        R.layout.fragment_download, R.layout.fragment_home, R.layout.fragment_setting,
        R.layout.fragment_whatsapp, R.layout.fragment_wp_vid_img, R.layout.native_banner_fb,
        R.layout.native_banner_google, R.layout.native_facebook, R.layout.native_google,
        R.layout.native_google_item,
    };

    @Test
    public void everyLayoutInflates() {
        // Themed so that views resolving theme attributes, such as Material ones, find them; the
        // bare application may not carry AppTheme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A parent with attachToRoot false gives each root its layout params without adding it.
        FrameLayout parent = new FrameLayout(context);
        for (int layout : LAYOUTS) {
            assertNotNull(inflater.inflate(layout, parent, false));
        }
    }

    /** Home, a category grid, the player's buffering view and the download dialog loop the placeholder. */
    @Test
    public void loadingViewsPlayThePlaceholderInALoop() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Pairs of a layout and the id of its LottieAnimationView.
        int[][] views = {
            {R.layout.fragment_home, R.id.progress_circular}, {R.layout.fragment_alldata, R.id.progress},
            {R.layout.adapter_player, R.id.animationView}, {R.layout.dialog_down_progress, R.id.progress_circular},
        };
        for (int[] v : views) {
            // Inflated with no parent, since only the view's animation is checked.
            LottieAnimationView view = inflater.inflate(v[0], null).findViewById(v[1]);
            // The composition loads off the main thread and arrives through the looper: up to 100
            // rounds of a 20 ms sleep and an idle, about 2 s, before the check fails.
            for (int i = 0; i < 100 && view.getComposition() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(view.getComposition());
            // Robolectric keeps an endless repeat count as 1; a view that does not loop has 0.
            assertEquals(1, view.getRepeatCount());
        }
    }
}
