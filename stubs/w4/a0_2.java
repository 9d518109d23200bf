/*
 * Unlike ExoPlayer's, this user agent omits the app version and library suffix.
 */
package w4;

import android.content.Context;
import android.os.Build;

/** Stand-in for ExoPlayer's Util, under the name the project calls it by. */
public final class a0_2 {

    private a0_2() {
    }

    /** The user-agent string for the application name. */
    public static String p(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
