// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): it never has an ad, so the app goes on without one.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
