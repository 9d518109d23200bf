/*
 * Walks the app from the splash screen to MainActivity. Each loop step does one of three things:
 * it answers a newly asked permission by granting it and delivering the result, or it follows a
 * started activity by building it from its intent. Otherwise it lets 20 ms of real time and 100 ms
 * of looper time pass. Every screen reached is idled, drawn and saved by shown, and the test fails
 * if MainActivity is not reached within 600 steps.
 */
package com.lanralix.indianvideostatusdownoader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import testsupport.Backend;

/**
 * Starts the app the way Android's launcher does and plays the host's part only: lifecycle,
 * the user's answer to the permission prompt and time passing. Prints each screen reached and
 * saves a PNG of it under target/screens/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Backend.start();
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shown(screen);
        // Compared by identity: the shadow keeps returning the last request, so this stops one
        // prompt being answered twice.
        ShadowActivity.PermissionsRequest answered = null;
        for (int step = 0; step < 600 && !screen.getClass().getSimpleName().equals("MainActivity"); step++) {
            ShadowActivity shadow = shadowOf(screen);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                // The user taps "Allow" on the system prompt.
                System.out.println("Permission asked: " + Arrays.toString(request.requestedPermissions) + " -> granted");
                // Granting on the application makes later permission checks pass. The callback
                // below is delivered by hand because Robolectric does not call it.
                shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
                answered = request;
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            Intent next = shadow.getNextStartedActivity();
            // An implicit intent with no component is taken off the queue and ignored.
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                shown(screen);
                // Skips the wait so the new screen's own prompts and intents are checked at once.
                continue;
            }
            // The real sleep lets background threads, such as calls to the backend, progress; the
            // looper advance runs timers and what they posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("MainActivity", screen.getClass().getSimpleName());
    }

    private static void shown(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String name = screen.getClass().getSimpleName();
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a window not yet laid out can have.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + name + " (" + png.getPath() + ")");
    }
}
