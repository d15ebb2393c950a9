/*
 * Click listener that cancels the stored dialog; per Android's DialogInterface, cancel also
 * notifies any cancel listener registered on that dialog.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.DialogInterface;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final DialogInterface dialog;
    final ResultDialogHandler resultDialog;

    CancelDialogClickListener(ResultDialogHandler resultDialogHandler, DialogInterface dialogInterface) {
        this.resultDialog = resultDialogHandler;
        this.dialog = dialogInterface;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
