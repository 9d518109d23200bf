/*
 * Keeps only the uri, and every other constructor argument is dropped.
 */
package g4;

import android.net.Uri;

import q3.e_2;
import v4.s_2;

/**
 * Stand-in for ExoPlayer's ExtractorMediaSource, under the name the project calls it by: the media
 * at a uri. The stand-in player reads only the uri; MediaPlayer loads and extracts it itself.
 */
public final class p_2 {

    public final Uri uri;

    public p_2(Uri uri, v4.p_2 dataSourceFactory, e_2 extractorsFactory, s_2 loadErrorHandlingPolicy,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        this.uri = uri;
    }
}
