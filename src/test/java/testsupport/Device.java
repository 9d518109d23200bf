/*
 * storage() roots the public directories at external storage and empties FileProvider's static
 * root cache by reflection.
 */
package testsupport;

import android.os.Environment;
import androidx.core.content.FileProvider;
import java.lang.reflect.Field;
import java.util.Map;
import org.robolectric.shadows.ShadowEnvironment;

/** The phone's side of storage under Robolectric. */
public final class Device {

    private Device() {
    }

    /**
     * Downloads lies inside external storage, as on a phone, and FileProvider (which keeps its
     * roots per JVM) sees this test's fresh storage folder, as a new device would.
     */
    public static void storage() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Found by its private name; a FileProvider without sCache makes this throw
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
