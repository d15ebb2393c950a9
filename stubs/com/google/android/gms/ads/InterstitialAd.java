// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): it never has an ad, so the app goes on without one.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Never true here, unlike the SDK after a load.
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
