/*
 * Click listener that calls exitApp on the activity held by the quit-dialog callback, then
 * dismisses the dialog rather than cancelling it.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.DialogInterface;
import android.view.View;

class ConfirmExitClickListener implements View.OnClickListener {
    final DialogInterface dialog;
    final QuitDialogCallback owner;

    ConfirmExitClickListener(QuitDialogCallback quitDialogCallback, DialogInterface dialogInterface) {
        this.owner = quitDialogCallback;
        this.dialog = dialogInterface;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.exitApp();
        this.dialog.dismiss();
    }
}
