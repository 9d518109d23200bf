/*
 * Players come from the context alone.
 */
package w;

import android.content.Context;

import l3.w0_2;
import s4.c_2;

/** Stand-in for ExoPlayer's ExoPlayerFactory, under the name the project calls it by. */
public final class g_2 {

    private g_2() {
    }

    /** A new player (newSimpleInstance); the track selector is not used by the stand-in. */
    public static w0_2 i0(Context context, c_2 trackSelector) {
        return new w0_2(context);
    }
}
