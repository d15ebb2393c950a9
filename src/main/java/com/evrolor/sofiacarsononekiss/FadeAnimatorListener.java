/*
 * Animator listener that makes the fade overlay visible when the animation starts and shows the
 * activity's finish dialog when the animation ends.
 */
package com.evrolor.sofiacarsononekiss;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeAnimatorListener extends AnimatorListenerAdapter {
    final GameActivity activity;

    FadeAnimatorListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.finishDialog.show();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.activity.binding.fadeOverlay.setVisibility(View.VISIBLE);
    }
}
