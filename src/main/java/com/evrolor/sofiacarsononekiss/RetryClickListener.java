package com.evrolor.sofiacarsononekiss;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ResultDialogHandler resultDialog;

    RetryClickListener(ResultDialogHandler resultDialogHandler) {
        this.resultDialog = resultDialogHandler;
    }

    @Override
    public void onClick(View view) {
        this.resultDialog.activity.share();
    }
}
