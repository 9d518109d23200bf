// Stand-in for Google Mobile Ads' unified native ad implementation, under the name the project
// casts to; c is its icon image (null when the ad has none) and c.b_3 that image's drawable.
package b6;

import android.graphics.drawable.Drawable;

import b5.j_2;

public abstract class l4_2 extends j_2 {
    public Image c;

    public static class Image {
        public Drawable b_3;
    }
}
