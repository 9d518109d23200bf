/*
 * Builds MainActivity and then BackActivity on the app list that MainActivityTest.setUp prepares,
 * and checks each control on the back screen. Yes finishes both activities, No finishes only the
 * back screen, Rate opens this app's store page, and the more-apps list is a three-column grid
 * that shows every listed app.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import static com.lanralix.indianvideostatusdownoader.Activity.MainActivityTest.appRow;
import static com.lanralix.indianvideostatusdownoader.Activity.MainActivityTest.assertOpensStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanralix.indianvideostatusdownoader.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The back screen, opened from the home screen's Back. */
@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
    private MainActivity main;
    private BackActivity back;

    @Before
    public void setUp() throws Exception {
        // A fresh MainActivityTest is enough, because its setUp changes only static state: it
        // starts Backend and fills SplashScreenActivity.appDataList with two apps for the grid.
        new MainActivityTest().setUp();
        // MainActivity has to exist already, because the Yes test checks that it finishes as well.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        back = Robolectric.buildActivity(BackActivity.class).setup().get();
    }

    @Test
    public void yesLeavesTheApp() {
        back.yesButton.performClick();
        assertTrue(back.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void noReturnsToHome() {
        back.noButton.performClick();
        assertTrue(back.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void rateOpensTheStore() {
        back.rateButton.performClick();
        assertOpensStore(back, back.getPackageName());
    }

    @Test
    public void moreAppsGridShowsEachApp() {
        assertEquals(3, ((GridLayoutManager) back.recyclerView.getLayoutManager()).getSpanCount());
        // Position 1 is the second app that MainActivityTest.setUp adds, "Sample Ringtones".
        RecyclerView.ViewHolder row = appRow(back.recyclerView, 1);
        assertEquals("Sample Ringtones", ((TextView) row.itemView.findViewById(R.id.tv_audio_title)).getText().toString());
    }
}
