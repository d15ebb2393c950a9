/*
 * Binds each song row in the main list and handles its play button. bind reloads the song's best
 * score and star count from App preferences keyed by the song's resId, the same keys the result
 * dialog writes. Pressing play builds a GameActivity intent carrying the song; the first song
 * starts after an interstitial, and every other song only after the user agrees to a rewarded ad.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evrolor.sofiacarsononekiss.databinding.HolderItemBinding;
import com.evrolor.sofiacarsononekiss.support.BindingAdapter;

import java.util.List;

class MusicListAdapter extends BindingAdapter.BindingItemAdapter<SongItem, HolderItemBinding> {
    final MainActivitySetupRunnable host;

    MusicListAdapter(MainActivitySetupRunnable mainActivitySetupRunnable, int layoutId, List items) {
        super(layoutId, items);
        this.host = mainActivitySetupRunnable;
    }

    @Override
    protected void bind(HolderItemBinding holderItemBindingBase, SongItem songItem, int position) {
        // Read on every bind rather than cached, so a row bound after a game shows the new values;
        // keys are best or stars followed by the resId.
        songItem.bestScore = App.getIntPref("best" + songItem.resId, 0);
        songItem.stars = App.getIntPref("stars" + songItem.resId, 0);
        holderItemBindingBase.titleText.setText(songItem.title);
        holderItemBindingBase.indexText.setText(String.valueOf(position + 1));
        holderItemBindingBase.bestScoreText.setText(String.format("Best Score: %s", songItem.bestScore));
        // All three stars are reset first because row views are recycled, otherwise a previous
        // song's full stars would linger. Example: stars 2 fills star1 and star2 and leaves star3
        // empty.
        holderItemBindingBase.star1.setImageResource(R.drawable.ic_star_empty);
        holderItemBindingBase.star2.setImageResource(R.drawable.ic_star_empty);
        holderItemBindingBase.star3.setImageResource(R.drawable.ic_star_empty);
        if (songItem.stars >= 1) {
            holderItemBindingBase.star1.setImageResource(R.drawable.ic_star_full);
        }
        if (songItem.stars >= 2) {
            holderItemBindingBase.star2.setImageResource(R.drawable.ic_star_full);
        }
        if (songItem.stars >= 3) {
            holderItemBindingBase.star3.setImageResource(R.drawable.ic_star_full);
        }
    }

    @Override
    protected void onItemChildClick(View view, HolderItemBinding holderItemBindingBase, SongItem songItem, int position) {
        if (view.getId() == R.id.play) {
            Intent intent = new Intent(this.host.initializer.activity, GameActivity.class);
            intent.putExtra("music", this.host.initializer.activity.itemAdapter.getItems().get(position));
            Log.i("data_list_music", Integer.toString(position));
            // Position 0 is the only song that skips the confirmation prompt.
            if (position == 0) {
                this.host.initializer.activity.showInterstitialThen(new StartActivityRunnable(this, intent));
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.host.initializer.activity);
            builder.setMessage("To continue you will watch a video ads");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new WatchAdDialogListener(this, intent));
            builder.setNegativeButton("No", new NegativeDialogListener(this));
            builder.create().show();
        }
    }
}
