// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): it never has an ad, so the app goes on without one.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public void loadAd(String adUnitId, AdRequest request) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public boolean isLoaded() {
        // Never true here, unlike the SDK after a load.
        return false;
    }

    public void show() {
    }
}
