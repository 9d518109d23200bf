package com.lanralix.indianvideostatusdownoader;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the code inflates inflates without error, views of stand-in classes included. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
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
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        for (int layout : LAYOUTS) {
            assertNotNull(inflater.inflate(layout, parent, false));
        }
    }
}
