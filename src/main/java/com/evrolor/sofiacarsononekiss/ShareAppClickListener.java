/*
 * Quit-dialog click listener that passes the app's own package name to the activity's openStore.
 */
package com.evrolor.sofiacarsononekiss;

import android.view.View;

class ShareAppClickListener implements View.OnClickListener {
    final QuitDialogCallback owner;

    ShareAppClickListener(QuitDialogCallback quitDialogCallback) {
        this.owner = quitDialogCallback;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.openStore(this.owner.activity.getPackageName());
    }
}
