/*
 * Checks that the start screen's pager and bottom bar stay in step both ways, with the local
 * backend running: clicking a bar item must move the pager, and setting the pager must select the
 * matching item.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import static com.lanralix.indianvideostatusdownoader.Activity.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;

import com.lanralix.indianvideostatusdownoader.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Backend;

/** The start screen's four tabs and its bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void bottomBarAndPagerFollowEachOther() throws Exception {
        Backend.start();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        // Indexed by page, so the ids must follow the pager's page order.
        int[] items = {R.id.home, R.id.whatsapp, R.id.download, R.id.setting};
        for (int page : new int[] {3, 1, 2, 0}) {
            activity.bottomBar.findViewById(items[page]).performClick();
            idle();
            assertEquals(page, activity.viewPager.getCurrentItem());
        }
        // The first loop ends on page 0, so each of 2, 3 and 1 is a real change of page.
        for (int page : new int[] {2, 3, 1}) {
            activity.viewPager.setCurrentItem(page);
            idle();
            assertEquals(items[page], activity.bottomBar.getSelectedItemId());
        }
    }
}
