/*
 * Runnable passed to showRewardedThen that starts the game activity with the listener's intent,
 * then runs the base ad-loading step.
 */
package com.evrolor.sofiacarsononekiss;

class StartActivityAfterAdRunnable extends BaseActivity.LoadAdsRunnable {
    final WatchAdDialogListener listener;

    StartActivityAfterAdRunnable(WatchAdDialogListener watchAdDialogListener) {
        watchAdDialogListener.adapter.host.initializer.activity.super();
        this.listener = watchAdDialogListener;
    }

    @Override
    public void run() {
        this.listener.adapter.host.initializer.activity.startActivity(this.listener.intent);
        super.run();
    }
}
