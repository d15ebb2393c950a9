/*
 * Exposes the consent dialog's accept and decline buttons as typed fields. Both are found by id
 * under the root once, in the constructor, so callers need no lookups of their own.
 */
package com.evrolor.sofiacarsononekiss.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrolor.sofiacarsononekiss.R;

// The binding of layout/dialog_consent.
public class DialogConsentBinding extends ViewDataBinding {
    public final Button acceptButton;
    public final Button declineButton;

    public DialogConsentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        acceptButton = root.findViewById(R.id.acceptButton);
        declineButton = root.findViewById(R.id.declineButton);
    }
}
