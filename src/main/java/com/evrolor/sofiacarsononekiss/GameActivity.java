/*
 * Runs one song's tile game. It reads a Song from the "music" intent extra, starts the TileView
 * with that song's resource id and speed, and handles TileView.GameListener callbacks to update
 * the score, progress and panels. It keeps its own StartApp and interstitial ad fields, starts
 * loading them in onCreate, and at game end shows one of them before setting up the finish dialog
 * and animating the result text. Lifecycle calls are passed to the TileView to pause, resume and
 * release it.
 */
package com.evrolor.sofiacarsononekiss;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.evrolor.sofiacarsononekiss.databinding.ActivityGameBinding;
import com.evrolor.sofiacarsononekiss.databinding.DialogFinishBinding;
import com.evrolor.sofiacarsononekiss.model.Song;
import com.evrolor.sofiacarsononekiss.support.DialogAction;
import com.evrolor.sofiacarsononekiss.support.TileView;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class GameActivity extends BaseActivity implements TileView.GameListener {
    private ScaleAnimation scaleAnimation;
    ActivityGameBinding binding;
    Song track;
    DialogAction<DialogFinishBinding> finishDialog;
    private RewardedVideoAd rewardedAd;
    InterstitialAd interstitialAd;
    private StartAppAd startAppAd;

    @Override
    public void onReset() {
        // Scores are stored per song under the key prefix plus the resource id, so resId 42 reads
        // "best42" and "stars42", defaulting to 0.
        track.bestScore = App.getIntPref("best" + track.resId, 0);
        track.stars = App.getIntPref("stars" + track.resId, 0);
        binding.titleText.setText(track.title);
        binding.bestScoreText.setText(String.format("Best Score: %s", track.bestScore));
        binding.progressBar.setProgress(0);
        binding.resultText.setVisibility(View.INVISIBLE);
        binding.resultText.setScaleX(1);
        binding.resultText.setScaleY(1);
        binding.resultText.setAlpha(1);
        // Places the bottom panel just below the root's bottom edge, then slides it up by its own
        // height over 500 ms so it ends flush with the bottom. onStartPlaying moves it back down
        // by the same height.
        binding.bottomPanel.setY(binding.getRoot().getBottom());
        binding.bottomPanel.animate().translationYBy(-binding.bottomPanel.getHeight()).setDuration(500).start();
    }

    @Override
    public void loadRewardAd() {
        rewardedAd.loadAd(getString(R.string.reward_video), new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (startAppAd == null) {
            startAppAd = new StartAppAd(this);
        }
        if (!startAppAd.isReady()) {
            startAppAd.loadAd();
        }
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admobinter));
        }
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("ADS", GameActivity.class.getSimpleName() + " admob loading");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        // Shrinks from 1.5x to normal size around the view's centre over 500 ms. The same instance
        // is replayed on every score change.
        scaleAnimation = new ScaleAnimation(1.5F, 1.0F, 1.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(500);
        // Must be read before tileView.start, which needs track.resId and track.speed.
        track = getIntent().getParcelableExtra("music");
        binding.extraPanel.setVisibility(View.GONE);
        binding.hideButton.setOnClickListener(new HideViewClickListener(this));
        binding.tileView.start(track.resId, track.speed, R.drawable.img_tile, this);
    }

    @Override
    protected void onDestroy() {
        // The tile view is released before super.onDestroy, while the binding is still in place.
        binding.tileView.release();
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onPause() {
        binding.tileView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.tileView.resume();
    }

    @Override
    public void onScoreChanged(int score, int progress) {
        binding.scoreText.setText(String.valueOf(score));
        binding.scoreText.startAnimation(scaleAnimation);
        binding.progressBar.setProgress(progress);
        // Every score change asks the tile view to speed up, so the pace rises as the player
        // scores.
        binding.tileView.speedUp(0.5F, 9);
    }

    @Override
    public void onStartPlaying() {
        binding.bottomPanel.animate().translationYBy(binding.bottomPanel.getHeight()).setDuration(500).start();
    }

    @Override
    public void onGameFinished(int score, int progress, boolean failed) {
        // The interstitial is preferred and StartApp is the fallback. If neither is ready, no ad
        // is shown, but the dialog callback and result animation still run below.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdClosedCallback(this));
            interstitialAd.show();
        }else if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new GameAdDisplayListener(this));
        }
        // Created once and reused across games. Only the callback is replaced, so each game's
        // score, progress and failure state reach the dialog.
        if (finishDialog == null) {
            finishDialog = DialogAction.create(this, R.style.AppTheme, R.layout.dialog_finish);
        }
        finishDialog.setCallback(new ResultDialogHandler(this, score, progress, failed));
        // If not failed, the text is "GOOD JOB!". If failed with progress above 70 it is "SO
        // CLOSE!", otherwise "GAME OVER!". For example, failing at progress 70 exactly gives "GAME
        // OVER!".
        binding.resultText.setText(failed ? progress > 70 ? "SO CLOSE!" : "GAME OVER!" : "GOOD JOB!");
        // Grows the scale from 1 to 3 while fading to transparent over 2.5 s. onReset sets scale
        // and alpha back to 1 for the next round.
        binding.resultText.animate().setListener(new FadeAnimatorListener(this)).scaleXBy(2.0F).scaleYBy(2.0F).alpha(0.0F).setDuration(2500).start();
    }
}
