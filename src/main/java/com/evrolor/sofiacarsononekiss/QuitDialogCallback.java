/*
 * Sets up the quit dialog's buttons each time DialogAction shows it. Exit gets a confirm listener
 * that also holds the dialog, share-app gets a listener built on this callback, and share calls
 * the main screen's share(). Dismissal only runs the base DialogCallback behaviour, which is
 * empty.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.DialogInterface;
import android.view.View;

import com.evrolor.sofiacarsononekiss.databinding.DialogQuitBinding;
import com.evrolor.sofiacarsononekiss.support.DialogAction;

class QuitDialogCallback extends DialogAction.DialogCallback<DialogQuitBinding> {
    final MainActivity activity;

    QuitDialogCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onBind(DialogInterface dialog, DialogQuitBinding binding) {
        // onBind runs on every show(), and setOnClickListener replaces any earlier listener, so
        // repeated showings never stack listeners on one button.
        binding.exitButton.setOnClickListener(new ConfirmExitClickListener(this, dialog));
        binding.shareAppButton.setOnClickListener(new ShareAppClickListener(this));
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuitDialogCallback.this.activity.share();
            }
        });
    }
}
