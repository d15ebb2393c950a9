/*
 * Holds one song row's views: title, index and best-score texts plus three star images. They are
 * looked up once under the row's root, so when BindingAdapter rebinds a recycled row it reuses
 * these fields instead of searching again.
 */
package com.evrolor.sofiacarsononekiss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrolor.sofiacarsononekiss.R;

// The binding of layout/holder_item.
public class HolderItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView indexText;
    public final TextView bestScoreText;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;

    public HolderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.titleText);
        indexText = root.findViewById(R.id.indexText);
        bestScoreText = root.findViewById(R.id.bestScoreText);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
    }
}
