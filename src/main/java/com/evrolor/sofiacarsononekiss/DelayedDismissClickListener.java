/*
 * Replay listener for the result dialog: restarts the game's tile view at once, then leaves the
 * closing to a runnable.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.DialogInterface;
import android.view.View;

class DelayedDismissClickListener implements View.OnClickListener {
    final DialogInterface dialog;
    final ResultDialogHandler resultDialog;

    DelayedDismissClickListener(ResultDialogHandler resultDialogHandler, DialogInterface dialogInterface) {
        this.resultDialog = resultDialogHandler;
        this.dialog = dialogInterface;
    }

    @Override
    public void onClick(View view) {
        this.resultDialog.activity.binding.tileView.restart();
        // Dismiss runs 50 ms later on the clicked view's queue; dismiss, unlike cancel, fires no
        // cancel listener.
        view.postDelayed(new DismissDialogRunnable(this), 50);
    }
}
