package com.evrolor.sofiacarsononekiss.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Turns the distance a list has scrolled into an alpha from 0 (at the top) to 255 (scrolled by the view's height),
// or the other way round when reversed.
public class ScrollAlphaTracker extends RecyclerView.OnScrollListener {
    private final View view;
    private final boolean reverse;
    private int scrolled;

    public ScrollAlphaTracker(View view, boolean reverse) {
        this.view = view;
        this.reverse = reverse;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Never below 0, so scrolling up past the top cannot drive the alpha negative.
        scrolled = Math.max(0, scrolled + dy);
        // Math.max(1, ...) avoids a division by zero before layout. For example, height 200 and
        // 100 px scrolled give 127.5, and anything from 200 up gives 255.
        float alpha = Math.min(255.0F, 255.0F * scrolled / Math.max(1, view.getHeight()));
        onAlphaChanged(reverse ? 255.0F - alpha : alpha);
    }

    public void onAlphaChanged(float alpha) {
    }
}
