/*
 * Holds the list screen's views as typed fields, each found by id under the inflated root in the
 * constructor: a rounded image, the song list, a header text and an ad container.
 */
package com.evrolor.sofiacarsononekiss.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolor.sofiacarsononekiss.R;
import com.makeramen.roundedimageview.RoundedImageView;

// The binding of layout/activity_main.
public class ActivityMainBinding extends ViewDataBinding {
    public final RoundedImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView header;
    public final FrameLayout adContainer;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The field is named imageView, but its id is R.id.image, so layout lookups must use that
        // id.
        imageView = root.findViewById(R.id.image);
        recyclerView = root.findViewById(R.id.recyclerView);
        header = root.findViewById(R.id.header);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
