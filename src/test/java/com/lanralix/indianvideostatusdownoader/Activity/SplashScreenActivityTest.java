/*
 * Tests the launch flow against a local HTTP server serving Remote Config. setUp starts Backend
 * and resets the statics the activity writes, so every test starts from known values. waitFor
 * polls in real time because the fetch completes asynchronously, while later moves the main
 * looper's clock to fire delayed steps without waiting. serve starts a second server process with
 * its own remoteconfig.json and points the remoteconfig.url property at it. Tests that change that
 * property put Backend.URL back in finally, since later tests read the same property.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;
import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Backend;

/** The launch screen: Remote Config from the backend stand-in, the permission dialogs, the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * Results are reported in this same order, WRITE and then READ.
     */
    private static final String[] PERMS = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        SplashScreenActivity.updateNow = 0;
        // "built-in" is a marker: if it is still there after a test, no fetched value replaced it.
        Glob.google_native = "built-in";
        Glob.package_name = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 50 ms, about 15 seconds; if the condition still fails, the assertion
        // below fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Each round also runs main-looper work, so results the fetch posts back are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void later(long seconds) {
        // Moves the looper's clock forward by the given number of seconds and runs the delayed
        // posts that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void askedPermissionsGrantedOpensMainActivityWithServedConfig() throws Exception {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Request code 1 is checked so that the later onRequestPermissionsResult calls use the
        // same code.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        waitFor(() -> activity.configFetched);
        // Granting in the shadow keeps any later permission check consistent with the GRANTED
        // results delivered next.
        shadowOf(app).grantPermissions(PERMS);
        activity.onRequestPermissionsResult(1, PERMS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Eight seconds is more than the five the other tests wait for MainActivity to start.
        later(8);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Both values come from the default server's config and replace what setUp put there.
        assertEquals("ca-app-pub-3940256099942544/2247696110", Glob.google_native);
        assertEquals("com.lanralix.indianvideostatusdownoader", Glob.package_name);
    }

    /** A second backend stand-in, on port 18081, serving this Remote Config; the app is pointed at it. */
    private static Process serve(String remoteConfig) throws Exception {
        File data = Files.createTempDirectory("rc").toFile();
        // Copies every plain file the default server serves, so only remoteconfig.json differs
        // from it.
        for (File served : new File("stubs/server/data").listFiles(File::isFile)) {
            Files.copy(served.toPath(), new File(data, served.getName()).toPath());
        }
        Files.writeString(new File(data, "remoteconfig.json").toPath(), remoteConfig);
        // Runs BackendServer.java as a single-file source program on the JDK that runs the tests,
        // on port 18081, sharing the test's console output.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dbackend.data=" + data,
                "stubs/server/BackendServer.java", "18081").inheritIO().start();
        // The activity is built only after this, so its fetch goes to the new server.
        System.setProperty("remoteconfig.url", "http://127.0.0.1:18081/");
        // Waits until a socket connects, meaning the server is listening. A refused connection
        // returns false and the loop tries again.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", 18081)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        return server;
    }

    @Test
    public void updateNowShowsUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        // updatenow arrives as the string "1", and the assertion below shows it is stored as the
        // int 1. package_name sets the package in the update link.
        Process server = serve("{\"google_native\": \"n\", \"updatenow\": \"1\", \"package_name\": \"com.example.newer\"}");
        try {
            shadowOf(app).grantPermissions(PERMS);
            SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            waitFor(() -> activity.configFetched);
            assertEquals(1, SplashScreenActivity.updateNow);
            // Five seconds lets the delayed step run; with updateNow at 1 it shows the update
            // dialog.
            later(5);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.btnUpdateApp).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("http://play.google.com/store/apps/details?id=com.example.newer", store.getDataString());
        } finally {
            System.setProperty("remoteconfig.url", Backend.URL);
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void configWithoutTheUpdateKeyStillOpensMainActivity() throws Exception {
        // Without updatenow, updateNow keeps the 0 from setUp, while google_native "n" shows the
        // fetch still applied.
        Process server = serve("{\"google_native\": \"n\"}");
        try {
            shadowOf(app).grantPermissions(PERMS);
            SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            waitFor(() -> activity.configFetched);
            later(5);
            assertEquals("n", Glob.google_native);
            assertEquals(0, SplashScreenActivity.updateNow);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setProperty("remoteconfig.url", Backend.URL);
            server.destroy();
            server.waitFor();
        }
    }

    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    private static void click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void denialWithRationaleAsksAgainOnOk() {
        // With the rationale flag set for WRITE, the denial leads to an explanation dialog whose
        // OK asks again. The new request differs from the first, as assertNotSame shows.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Object first = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(1, PERMS, DENIED);
        click(DialogInterface.BUTTON_POSITIVE);
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void denialWithNoMoreAskingOffersSettingsOrExit() {
        // Without a rationale, the denial dialog's positive button opens the app details settings
        // for a result, with code 101 and data "package:" plus the package name. Negative, after a
        // second denial, finishes the activity.
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        activity.onRequestPermissionsResult(1, PERMS, DENIED);
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        activity.onRequestPermissionsResult(1, PERMS, DENIED);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fetchFailureStillOpensMainActivityWithBuiltInValues() throws Exception {
        // Clearing the property leaves no URL to fetch from. The 500 ms sleep lets the failed
        // fetch settle before the looper moves on 5 seconds.
        System.clearProperty("remoteconfig.url");
        try {
            shadowOf(app).grantPermissions(PERMS);
            SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            Thread.sleep(500);
            later(5);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The fetch flag stays false and google_native keeps "built-in", yet MainActivity
            // still starts.
            assertEquals(false, activity.configFetched);
            assertEquals("built-in", Glob.google_native);
        } finally {
            System.setProperty("remoteconfig.url", Backend.URL);
        }
    }
}
