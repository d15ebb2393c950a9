/*
 * Runnable that dismisses the dialog stored in its DelayedDismissClickListener, which posts it
 * after a 50 ms delay.
 */
package com.evrolor.sofiacarsononekiss;

class DismissDialogRunnable implements Runnable {
    final DelayedDismissClickListener listener;

    DismissDialogRunnable(DelayedDismissClickListener delayedDismissClickListener) {
        this.listener = delayedDismissClickListener;
    }

    @Override
    public void run() {
        this.listener.dialog.dismiss();
    }
}
