// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): it never has an ad, so the app goes on without one.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Fetches nothing, unlike the SDK; no callback follows.
     */
    public void loadAd(AdRequest request) {
    }
}
