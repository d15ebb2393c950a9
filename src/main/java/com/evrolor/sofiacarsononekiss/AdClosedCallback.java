/*
 * Ad listener that, when the interstitial closes, asks the activity's interstitial to load a fresh
 * ad request and logs the close at error level.
 */
package com.evrolor.sofiacarsononekiss;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdClosedCallback extends AdListener {
    final GameActivity activity;

    AdClosedCallback(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        Log.e("ADS", AdClosedCallback.class.getSimpleName() + " admob closed");
    }
}
