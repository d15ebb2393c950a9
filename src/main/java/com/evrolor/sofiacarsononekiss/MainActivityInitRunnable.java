/*
 * Start-up step that passes the saved-instance bundle to initStartApp along with a
 * MainActivitySetupRunnable, which builds the main screen.
 */
package com.evrolor.sofiacarsononekiss;

import android.os.Bundle;

class MainActivityInitRunnable implements Runnable {
    final MainActivity activity;
    final Bundle bundle;

    MainActivityInitRunnable(MainActivity mainActivity, Bundle bundle) {
        this.activity = mainActivity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        this.activity.initStartApp(this.bundle, new MainActivitySetupRunnable(this));
    }
}
