/*
 * Shows RateUsDialog over a plain Activity and presses its positive button. The test expects
 * "rateus" set to true in the default shared preferences, and a view intent for this app's market
 * details page.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import com.lanralix.indianvideostatusdownoader.R;
import dialog.RateUsDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rate prompt shown after a save or download. */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {

    @Test
    public void ratingOpensTheStoreAndIsNotAskedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain Activity carries no app theme, so the dialog gets AppTheme through a
        // ContextThemeWrapper.
        RateUsDialog dialog = new RateUsDialog(new ContextThemeWrapper(activity, R.style.AppTheme));
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rateus", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: URL is checked exactly here, unlike the endsWith check used in the other
        // activity tests.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
