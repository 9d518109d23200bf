// Stand-in for Google Mobile Ads' MobileAds, under the name the project calls it by: initialize
// calls the listener back at once.
package t4;

import android.content.Context;

import e5.b;
import e5.c_2;

public class g_2 {

    /** MobileAds.initialize(context, listener). */
    public static void h(Context context, c_2 listener) {
        // The real MobileAds calls back later, asynchronously.
        listener.a(new b());
    }
}
