/*
 * Builds its Dialog and binding lazily on the first show() and keeps both, so later shows reuse
 * the same views. It registers itself as the dialog's dismiss and cancel listener and forwards
 * both events to whichever callback is set at that moment, skipping them when none is. The create
 * overloads default to a cancelable dialog; the three-argument form starts with no callback.
 */
package com.evrolor.sofiacarsononekiss.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// A dialog of one bound layout; each show() binds it again through the callback.
public class DialogAction<B extends ViewDataBinding> implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private final Context context;
    private final int theme;
    private final int layout;
    private final boolean cancelable;
    private DialogCallback<B> callback;
    /**
     * Null until the first show(). The dialog and binding are created together, so they are either
     * both null or both set.
     */
    private Dialog dialog;
    private B binding;

    private DialogAction(Context context, int theme, int layout, boolean cancelable, DialogCallback<B> callback) {
        this.context = context;
        this.theme = theme;
        this.layout = layout;
        this.cancelable = cancelable;
        this.callback = callback;
    }

    public static <B extends ViewDataBinding> DialogAction<B> create(Context context, int theme, int layout) {
        return create(context, theme, layout, true, null);
    }

    public static <B extends ViewDataBinding> DialogAction<B> create(Context context, int theme, int layout, DialogCallback<B> callback) {
        return create(context, theme, layout, true, callback);
    }

    public static <B extends ViewDataBinding> DialogAction<B> create(Context context, int theme, int layout, boolean cancelable, DialogCallback<B> callback) {
        return new DialogAction<>(context, theme, layout, cancelable, callback);
    }

    /**
     * The new callback is used from the next show() or dialog event on, since nothing from the old
     * one is kept.
     */
    public void setCallback(DialogCallback<B> callback) {
        this.callback = callback;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context, theme);
            // Inflated with no parent because the dialog is the container; setContentView attaches
            // the root.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(this);
            dialog.setOnCancelListener(this);
        }
        // Binding runs before dialog.show(), so listeners and texts are in place when the dialog
        // appears. With no callback the dialog shows its last-bound state.
        if (callback != null) {
            callback.onBind(dialog, binding);
        }
        dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onCancel(dialog);
        }
    }

    public abstract static class DialogCallback<B> {
        public abstract void onBind(DialogInterface dialog, B binding);

        public void onDismiss(DialogInterface dialog) {
        }

        public void onCancel(DialogInterface dialog) {
        }
    }
}
