// Stand-in for Google Mobile Ads' unified native ad (UnifiedNativeAd), under the name the project
// calls it by. No ad is ever served here, so no instance is made; the members are the ones the
// app's ad views read.
package b5;

public abstract class j_2 {

    /** Destroys the ad. */
    public abstract void a();

    /** The body text. */
    public abstract String b();

    /** The call-to-action text. */
    public abstract String c();

    /** The headline text. */
    public abstract String d();

    /** Listener told when a unified native ad has loaded (OnUnifiedNativeAdLoadedListener). */
    public interface a {
        void a(j_2 ad);
    }
}
