/*
 * Share button listener for the result dialog that calls share on the game activity held by the
 * dialog handler.
 */
package com.evrolor.sofiacarsononekiss;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ResultDialogHandler resultDialog;

    ShareClickListener(ResultDialogHandler resultDialogHandler) {
        this.resultDialog = resultDialogHandler;
    }

    @Override
    public void onClick(View view) {
        this.resultDialog.activity.share();
    }
}
