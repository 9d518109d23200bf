/*
 * Holds ad placement ids as mutable static strings. AppAds and fbAds read the interstitial ids
 * when they create ads, and the remaining ids are for other ad formats. package_name has no
 * initial value and starts as null.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

public class Glob {
    public static String google_native_home = "ca-app-pub-3940256099942544/2247696110--";
    public static String google_native = "ca-app-pub-3940256099942544/2247696110---";
    public static String google_intrestial = "ca-app-pub-3940256099942544/1033173712---";
    public static String google_native_banner = "ca-app-pub-3940256099942544/2247696110--";
    public static String fb_native_home = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID-";
    public static String fb_native = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID-";
    public static String fb_native_banner = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID-";
    public static String fb_intertitial = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String package_name;
}
