/*
 * Tests the home screen against the static app list, which setUp fills with two entries whose
 * icons are served from Backend.URL. The static helpers idle, appRow and assertOpensStore are
 * shared with the other activity tests in this package. appRow forces a layout so the RecyclerView
 * creates its rows, and assertOpensStore checks that the next started intent views a store details
 * page for a given package. The offline test removes the active network and empties the list, so
 * it reaches the exit dialog and the hidden more-apps label.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.AppList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Backend;

/** The home screen: Start, Share app, Rate app, the more-apps row and Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server that the icon URLs below point at.
        Backend.start();
        // appDataList is static and outlives each test, so it is cleared first. Otherwise entries
        // from earlier tests would pile up and the count of 2 would fail.
        SplashScreenActivity.appDataList.clear();
        String[][] apps = {{"Sample Photo Frames", "com.samplestudio.photoframes", "app1.png"},
                {"Sample Ringtones", "com.samplestudio.ringtones", "app2.png"}};
        for (String[] app : apps) {
            // DATum is an inner class, so it can only be created through an AppList instance.
            AppList.DATum datum = new AppList().new DATum();
            datum.setName(app[0]);
            datum.setPackageName(app[1]);
            // For the first app this gives Backend.URL + "files/app1.png".
            datum.setIcon(Backend.URL + "files/" + app[2]);
            SplashScreenActivity.appDataList.add(datum);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out the more-apps list and returns the row at position. */
    static RecyclerView.ViewHolder appRow(RecyclerView list, int position) {
        // A RecyclerView that is not attached to a window never lays itself out, so no rows exist
        // until measure and layout run on a 1080 by 1920 box. Idling then runs any posted work;
        // findViewHolderForAdapterPosition gives null for a row that was not laid out.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    static void assertOpensStore(android.app.Activity activity, String pkg) {
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string doubles as the failure message, so a wrong URL shows in the report. Only
        // the ending is checked, so both the market: form and the http store form pass.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + pkg));
    }

    @Test
    public void buttonsOpenStartShareAndStore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.startButton.performClick();
        // getNextStartedActivity takes intents off a queue in order, so each click's intent is
        // read before the next click.
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is nested in the chooser under EXTRA_INTENT, and its text ends with
        // this app's own store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
        activity.rateButton.performClick();
        assertOpensStore(activity, activity.getPackageName());
    }

    @Test
    public void moreAppsRowShowsEachAppAndOpensItsStorePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = appRow(activity.recyclerView, 0);
        assertEquals("Sample Photo Frames", ((TextView) row.itemView.findViewById(R.id.tv_audio_title)).getText().toString());
        row.itemView.performClick();
        // Clicking the row opens the store page of that row's package, not of this app.
        assertOpensStore(activity, "com.samplestudio.photoframes");
    }

    @Test
    public void backOpensBackScreenWhenOnline() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric reports an active network by default, so back goes to BackActivity.
        activity.onBackPressed();
        assertEquals(BackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOfflineAsksBeforeExiting() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity.appDataList.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the list emptied, the more-apps label is hidden.
        assertEquals(android.view.View.GONE, activity.moreText.getVisibility());
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative closes the dialog and leaves the activity running with nothing started. A
        // second back press shows a new dialog, and its positive button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
