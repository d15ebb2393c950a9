/*
 * Holds the result dialog's views as typed fields: three texts, three star images, the replay,
 * close and share buttons, and an ad container. Each is looked up once by id under the root in the
 * constructor.
 */
package com.evrolor.sofiacarsononekiss.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrolor.sofiacarsononekiss.R;

// The binding of layout/dialog_finish.
public class DialogFinishBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView scoreText;
    public final TextView bestScoreText;
    /**
     * The stars are three separate images, not a list. The tests read each one's drawable: full
     * for every star earned and empty for the rest.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final Button replayButton;
    public final Button closeButton;
    public final Button shareButton;
    public final FrameLayout adContainer;

    public DialogFinishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.titleText);
        scoreText = root.findViewById(R.id.scoreText);
        bestScoreText = root.findViewById(R.id.bestScoreText);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
        // The tests click these three buttons by id and expect, in turn, the dialog to close, the
        // game screen to finish, or a chooser to start.
        replayButton = root.findViewById(R.id.replayButton);
        closeButton = root.findViewById(R.id.closeButton);
        shareButton = root.findViewById(R.id.shareButton);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
