/*
 * Home screen. On create it holds back all setup behind an ads-consent dialog whose answer is
 * stored in the "ads_consent" preference, then runs MainActivityInitRunnable with the saved state.
 * It builds the song list by reflecting over the public fields of SongIds. It also shows a quit
 * dialog on back, spins an image, and opens Play Store pages for a package or a publisher search.
 * onResume tells the adapter to refresh, so list items redraw when the user returns to this
 * screen.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrolor.sofiacarsononekiss.anim.AnimConstants;
import com.evrolor.sofiacarsononekiss.databinding.ActivityMainBinding;
import com.evrolor.sofiacarsononekiss.databinding.DialogConsentBinding;
import com.evrolor.sofiacarsononekiss.databinding.DialogQuitBinding;
import com.evrolor.sofiacarsononekiss.databinding.HolderItemBinding;
import com.evrolor.sofiacarsononekiss.model.Song;
import com.evrolor.sofiacarsononekiss.support.BindingAdapter;
import com.evrolor.sofiacarsononekiss.support.DialogAction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    BindingAdapter adapter;
    ActivityMainBinding binding;
    RoundedImageView imageView;
    BindingAdapter.BindingItemAdapter<SongItem, HolderItemBinding> itemAdapter;
    RotateAnimation spinAnimation;
    private DialogAction<DialogQuitBinding> quitDialog;

    @Override
    public void onBackPressed() {
        // The quit dialog is built on the first back press and reused after that.
        if (quitDialog == null) {
            quitDialog = DialogAction.create(this, R.style.AppTheme, R.layout.dialog_quit, new QuitDialogCallback(this));
        }
        quitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup is deferred until consent is given. If consent was already saved, the runnable
        // runs immediately.
        requireConsent(new MainActivityInitRunnable(this, savedInstanceState));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is still null before setup has run, for example while the consent dialog is
        // open.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public List<Song> loadSongs() {
        List<Song> list = new ArrayList<>();
        // getFields returns only public fields, and Java does not guarantee their order, so the
        // list order follows whatever reflection returns.
        Field[] fields = SongIds.class.getFields();
        for (int index = 0; index < fields.length; ++index) {
            try {
                // Underscores become spaces, e.g. "one_kiss" becomes "one kiss". SongItem then
                // passes the result through TextHelper.format.
                String title = fields[index].getName().replace("_", " ");
                list.add(new SongItem(this, fields, index, title));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public void exitApp() {
        finish();
    }

    public void startSpinner() {
        // Rotates 0 to 360 degrees around the view's centre, repeating forever. The linear
        // interpolator keeps the speed constant between turns. Each call replaces the stored
        // animation with a new one.
        spinAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(AnimConstants.DURATION);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());
        imageView = findViewById(R.id.image);
        imageView.startAnimation(spinAnimation);
    }

    public void openStore(String target) {
        // A target containing "pub:" is used as a Play Store search query, and anything else as a
        // package id. Each case first tries the market: scheme. If no app can handle it, it falls
        // back to the equivalent web Play Store address.
        if (target.contains("pub:")) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=" + target));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=" + target));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            }
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + target));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + target));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void requireConsent(Runnable action) {
        // Accept saves the flag as true, runs the action, then dismisses, so later launches skip
        // the dialog. Decline calls the superclass back handling directly, bypassing this class's
        // quit dialog, and saves nothing, so the dialog appears again on the next launch.
        if (!App.getBooleanPref("ads_consent", false)) {
            DialogAction.create(this, R.style.AppTheme, R.layout.dialog_consent, false, new DialogAction.DialogCallback<DialogConsentBinding>() {
                @Override
                public void onBind(DialogInterface dialog, DialogConsentBinding binding) {
                    binding.acceptButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            App.putBooleanPref("ads_consent", true);
                            action.run();
                            dialog.dismiss();
                        }
                    });
                    binding.declineButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MainActivity.super.onBackPressed();
                            dialog.dismiss();
                        }
                    });
                }
            }).show();
        } else {
            action.run();
        }
    }
}
