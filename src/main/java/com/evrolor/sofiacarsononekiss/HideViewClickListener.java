/*
 * Click listener that hides the start overlay with GONE, which also removes it from layout, and
 * then starts the tile view.
 */
package com.evrolor.sofiacarsononekiss;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final GameActivity activity;

    HideViewClickListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.startOverlay.setVisibility(View.GONE);
        this.activity.binding.tileView.start();
    }
}
