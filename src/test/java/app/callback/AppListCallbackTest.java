/*
 * Builds the splash screen, lets it load the more-apps list from the backend, and checks that the
 * list leaves out any package already installed on the device. appDataList is static and is read
 * straight off the class once polling ends.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import com.lanralix.indianvideostatusdownoader.Utils.AppList;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Backend;

/** The splash screen's more-apps list from console/api/api.php, account "Sample Studio". */
@RunWith(RobolectricTestRunner.class)
public class AppListCallbackTest {

    @Test
    public void splashListsTheStudiosAppsThatAreNotInstalled() throws Exception {
        Backend.start();
        PackageInfo installed = new PackageInfo();
        // Installing this package should remove it from the list, leaving the other two.
        installed.packageName = "com.samplestudio.ringtones";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Polls for up to about 15 seconds, 300 tries of 50 ms, idling the looper so the reply can
        // reach the list.
        for (int i = 0; i < 300 && SplashScreenActivity.appDataList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (AppList.DATum app : SplashScreenActivity.appDataList) names.add(app.getPackageName());
        assertEquals(2, names.size());
        assertTrue(names.contains("com.samplestudio.photoframes"));
        assertTrue(names.contains("com.samplestudio.wallpapers"));
        // Icons come back as full URLs under the backend's files/ folder.
        assertTrue(SplashScreenActivity.appDataList.get(0).getIcon().startsWith(Backend.URL + "files/"));
    }
}
