/*
 * Keeps the start screen's bottom bar in step with its ViewPager: when a page is selected, the
 * matching bottom-bar item is marked as selected, and scroll progress and scroll-state callbacks
 * are ignored.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;

public class StartPageChangeListener implements ViewPager.OnPageChangeListener {
    public final StartActivity activity;

    public StartPageChangeListener(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Pages map by index: 0 to home, 1 to whatsapp, 2 to download and 3 to setting; any other
        // index leaves the bottom bar's selection unchanged.
        if (position == 0) {
            this.activity.bottomBar.setSelectedItemId(R.id.home);
        } else if (position == 1) {
            this.activity.bottomBar.setSelectedItemId(R.id.whatsapp);
        } else if (position == 2) {
            this.activity.bottomBar.setSelectedItemId(R.id.download);
        } else if (position == 3) {
            this.activity.bottomBar.setSelectedItemId(R.id.setting);
        }
    }
}
