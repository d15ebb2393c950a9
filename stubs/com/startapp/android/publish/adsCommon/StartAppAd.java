// Stand-in for the StartApp SDK (not served here): it never has an ad, so the app goes on without one.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        // Never true here, unlike the SDK after a load.
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        return false;
    }
}
