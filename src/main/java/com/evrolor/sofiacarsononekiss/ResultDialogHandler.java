/*
 * Fills the end-of-game result dialog for one play of the activity's track, rating it in stars
 * from progress and saving the best star count and best score to App preferences. It wires the
 * replay, close and share buttons and adds a banner ad to the dialog. Cancelling the dialog goes
 * back through the activity's onBackPressed.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.DialogInterface;

import com.google.android.gms.ads.AdSize;
import com.evrolor.sofiacarsononekiss.databinding.DialogFinishBinding;
import com.evrolor.sofiacarsononekiss.support.DialogAction;

class ResultDialogHandler extends DialogAction.DialogCallback<DialogFinishBinding> {
    final GameActivity activity;
    final boolean failed;
    final int progress;
    final int score;

    ResultDialogHandler(GameActivity gameActivity, int score, int progress, boolean failed) {
        this.activity = gameActivity;
        this.score = score;
        this.progress = progress;
        this.failed = failed;
    }

    @Override
    public void onBind(DialogInterface dialogInterface, DialogFinishBinding resultDialogBinding) {
        resultDialogBinding.titleText.setText(this.activity.track.title);
        resultDialogBinding.scoreText.setText(String.valueOf(this.score));
        // Shows the higher of the stored best and this score, the same value saved below.
        resultDialogBinding.bestScoreText.setText(String.format("Best Score: %s", Math.max(this.activity.track.bestScore, this.score)));
        resultDialogBinding.star1.setImageResource(R.drawable.ic_star_empty);
        resultDialogBinding.star2.setImageResource(R.drawable.ic_star_empty);
        resultDialogBinding.star3.setImageResource(R.drawable.ic_star_empty);
        // Thresholds are strict: progress 5 gives 0 stars, 6 gives 1, 56 gives 2, and 86 gives 3
        // only when the run did not fail; a failed run at 95 still gets 2.
        int stars = 0;
        if (this.progress > 5) {
            stars = 1;
            resultDialogBinding.star1.setImageResource(R.drawable.ic_star_full);
        }
        if (this.progress > 55) {
            stars = 2;
            resultDialogBinding.star2.setImageResource(R.drawable.ic_star_full);
        }
        if (this.progress > 85 && !this.failed) {
            stars = 3;
            resultDialogBinding.star3.setImageResource(R.drawable.ic_star_full);
        }
        // max keeps an earlier, better result from being overwritten by a worse run.
        App.putIntPref("stars" + this.activity.track.resId, Math.max(this.activity.track.stars, stars));
        App.putIntPref("best" + this.activity.track.resId, Math.max(this.activity.track.bestScore, this.score));
        resultDialogBinding.replayButton.setOnClickListener(new DelayedDismissClickListener(this, dialogInterface));
        resultDialogBinding.closeButton.setOnClickListener(new CancelDialogClickListener(this, dialogInterface));
        resultDialogBinding.shareButton.setOnClickListener(new ShareClickListener(this));
        this.activity.createBanner(AdSize.SMART_BANNER, resultDialogBinding.adContainer);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
