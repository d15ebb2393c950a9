/*
 * Builds the main activity's song-list screen, then continues into the base ad-loading step. It
 * inflates activity_main through data binding, puts a MusicListAdapter inside a BindingAdapter on
 * the recycler view, fades the header as the list scrolls and creates a smart banner in the ad
 * container.
 */
package com.evrolor.sofiacarsononekiss;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdSize;
import com.evrolor.sofiacarsononekiss.support.BindingAdapter;

class MainActivitySetupRunnable extends BaseActivity.LoadAdsRunnable {
    final MainActivityInitRunnable initializer;

    MainActivitySetupRunnable(MainActivityInitRunnable mainActivityInitRunnable) {
        // LoadAdsRunnable is an inner class of BaseActivity, so its constructor is called through
        // the enclosing activity instance.
        mainActivityInitRunnable.activity.super();
        this.initializer = mainActivityInitRunnable;
    }

    @Override
    public void run() {
        // The binding must be set first, because every later step reads its views.
        this.initializer.activity.binding = DataBindingUtil.setContentView(this.initializer.activity, R.layout.activity_main);
        this.initializer.activity.imageView = this.initializer.activity.binding.imageView;
        this.initializer.activity.startSpinner();
        this.initializer.activity.itemAdapter = new MusicListAdapter(this, R.layout.holder_item, this.initializer.activity.loadSongs());
        this.initializer.activity.itemAdapter.addChildClickViewIds(R.id.play);
        this.initializer.activity.adapter = new BindingAdapter();
        this.initializer.activity.adapter.setItemAdapter(this.initializer.activity.itemAdapter);
        this.initializer.activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.initializer.activity));
        this.initializer.activity.binding.recyclerView.setHasFixedSize(true);
        this.initializer.activity.binding.recyclerView.setAdapter(this.initializer.activity.adapter);
        this.initializer.activity.binding.recyclerView.addOnScrollListener(new ScrollAlphaListener(this, this.initializer.activity.binding.header, false));
        this.initializer.activity.bannerView = this.initializer.activity.createBanner(AdSize.SMART_BANNER, this.initializer.activity.binding.adContainer);
        super.run();
    }
}
