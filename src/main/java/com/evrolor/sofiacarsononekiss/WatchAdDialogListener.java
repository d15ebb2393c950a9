/*
 * Listener for the Yes button of the watch-ad prompt: it asks the main activity to show a rewarded
 * ad, passing a runnable that starts the game with the stored intent.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.DialogInterface;
import android.content.Intent;

class WatchAdDialogListener implements DialogInterface.OnClickListener {
    final MusicListAdapter adapter;
    final Intent intent;

    WatchAdDialogListener(MusicListAdapter musicListAdapter, Intent intent) {
        this.adapter = musicListAdapter;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.adapter.host.initializer.activity.showRewardedThen(new StartActivityAfterAdRunnable(this));
    }
}
