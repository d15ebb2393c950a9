/*
 * Scroll tracker that, after the base handling, applies the alpha to the header's background,
 * skipping a header with no background.
 */
package com.evrolor.sofiacarsononekiss;

import android.view.View;

import com.evrolor.sofiacarsononekiss.support.ScrollAlphaTracker;

class ScrollAlphaListener extends ScrollAlphaTracker {
    final MainActivitySetupRunnable host;

    ScrollAlphaListener(MainActivitySetupRunnable mainActivitySetupRunnable, View view, boolean reverse) {
        super(view, reverse);
        this.host = mainActivitySetupRunnable;
    }

    @Override
    public void onAlphaChanged(float alpha) {
        super.onAlphaChanged(alpha);
        if (this.host.initializer.activity.binding.header.getBackground() != null) {
            // Drawable alpha is an int, so the float is capped at 225, then truncated: 240.7
            // becomes 225.
            this.host.initializer.activity.binding.header.getBackground().setAlpha((int) Math.min(alpha, 225.0F));
        }
    }
}
