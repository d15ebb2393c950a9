/*
 * Receives display events for an ad shown from the game screen. Only hiding has an effect: it
 * writes an error-level log line tagged "ADS" with this class's simple name. The displayed,
 * clicked and not-displayed events do nothing.
 */
package com.evrolor.sofiacarsononekiss;

import android.util.Log;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class GameAdDisplayListener implements AdDisplayListener {
    final GameActivity activity;

    GameAdDisplayListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public void adHidden(Ad ad) {
        Log.e("ADS", GameAdDisplayListener.class.getSimpleName() + " startapp closed");
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
