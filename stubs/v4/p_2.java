/*
 * The constructor ignores both arguments, unlike ExoPlayer's factory.
 */
package v4;

import android.content.Context;

/** Stand-in for ExoPlayer's DefaultDataSourceFactory, under the name the project calls it by; MediaPlayer opens the data itself. */
public final class p_2 {

    public p_2(Context context, String userAgent) {
    }
}
