/*
 * Page-change listener that hides the soft keyboard whenever a new pager page is selected, using
 * the static StartActivity instance; scroll events and the constructor argument are ignored.
 */
package ads;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;

public class HideKeyboardPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int n, final float n2, final int n3) {
    }

    @Override
    public void onPageSelected(final int n) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; with no focused view there
        // is no window token and nothing is hidden.
        final InputMethodManager systemService = (InputMethodManager) StartActivity.instance.getSystemService("input_method");
        final View currentFocus = StartActivity.instance.getCurrentFocus();
        if (currentFocus != null) {
            systemService.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public HideKeyboardPageListener(HomeFragment h) {
    }
}
