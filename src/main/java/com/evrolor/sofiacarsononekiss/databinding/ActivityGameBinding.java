/*
 * Holds the game screen's views as typed fields. Each is looked up once by id under the inflated
 * root in the constructor, so game code never searches the tree again. The fields are final and
 * are set only after the base constructor has taken the root. findViewById returns null for an id
 * the layout lacks, so a field can be null if the layout and its id go out of step.
 */
package com.evrolor.sofiacarsononekiss.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrolor.sofiacarsononekiss.R;
import com.evrolor.sofiacarsononekiss.support.TileView;

// The binding of layout/activity_game.
public class ActivityGameBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView bestScoreText;
    public final TextView scoreText;
    public final TextView resultText;
    public final ProgressBar progressBar;
    public final LinearLayout bottomPanel;
    public final FrameLayout extraPanel;
    public final Button hideButton;
    public final FrameLayout startOverlay;
    public final View fadeOverlay;
    /**
     * The falling-tile board. The tests draw it into a bitmap and send taps to it through this
     * field.
     */
    public final TileView tileView;

    public ActivityGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.titleText);
        bestScoreText = root.findViewById(R.id.bestScoreText);
        scoreText = root.findViewById(R.id.scoreText);
        resultText = root.findViewById(R.id.resultText);
        progressBar = root.findViewById(R.id.progressBar);
        bottomPanel = root.findViewById(R.id.bottomPanel);
        extraPanel = root.findViewById(R.id.extraPanel);
        hideButton = root.findViewById(R.id.hideButton);
        startOverlay = root.findViewById(R.id.startOverlay);
        fadeOverlay = root.findViewById(R.id.fadeOverlay);
        tileView = root.findViewById(R.id.tileView);
    }
}
