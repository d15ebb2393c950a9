/*
 * Listener for the No button of the watch-ad prompt: it cancels the prompt, so no ad is shown and
 * no game starts.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.DialogInterface;

class NegativeDialogListener implements DialogInterface.OnClickListener {
    final MusicListAdapter adapter;

    NegativeDialogListener(MusicListAdapter musicListAdapter) {
        this.adapter = musicListAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
