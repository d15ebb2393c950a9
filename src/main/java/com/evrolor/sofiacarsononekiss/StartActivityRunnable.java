/*
 * Runnable passed to showInterstitialThen for the first song: it starts the game activity with the
 * stored intent, then runs the base ad-loading step.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.Intent;

class StartActivityRunnable extends BaseActivity.LoadAdsRunnable {
    final MusicListAdapter adapter;
    final Intent intent;

    StartActivityRunnable(MusicListAdapter musicListAdapter, Intent intent) {
        musicListAdapter.host.initializer.activity.super();
        this.adapter = musicListAdapter;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.adapter.host.initializer.activity.startActivity(this.intent);
        super.run();
    }
}
