/*
 * Exposes the quit dialog's exit, share-app and share buttons as typed fields looked up once in
 * the constructor. QuitDialogCallback sets a click listener on all three on every show.
 */
package com.evrolor.sofiacarsononekiss.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrolor.sofiacarsononekiss.R;

// The binding of layout/dialog_quit.
public class DialogQuitBinding extends ViewDataBinding {
    public final Button exitButton;
    public final Button shareAppButton;
    public final Button shareButton;

    public DialogQuitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        exitButton = root.findViewById(R.id.exitButton);
        shareAppButton = root.findViewById(R.id.shareAppButton);
        shareButton = root.findViewById(R.id.shareButton);
    }
}
