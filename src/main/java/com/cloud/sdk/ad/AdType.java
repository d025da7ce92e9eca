/*
 * Ad format keys used for adSenses lookups and by SDKControl's show, hide and destroy calls.
 */
package com.cloud.sdk.ad;

public final class AdType {
    public final static String Interstitial = "Interstitial";
    public final static String Video = "Video";
    public final static String Banner = "Banner";
    public final static String Splash = "Splash";
}
