/*
 * Base for the app's screens: it sets a full-screen theme and wraps two ad sources, Google Mobile
 * Ads (interstitial, rewarded video and banner) and the StartApp SDK. initStartApp starts
 * StartApp, records consent and then runs a LoadAdsRunnable, which calls loadAds to create each ad
 * and start loading it. showRewardedThen and showInterstitialThen try the Google ad first, then
 * fall back to a StartApp ad that is ready. They run the given action when the ad closes or is not
 * displayed, or at once when neither ad is ready. The ad fields are shared between loading and
 * showing, so the show methods find no ad until loadAds has run.
 */
package com.evrolor.sofiacarsononekiss;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public abstract class BaseActivity extends AppCompatActivity {
    protected AdView bannerView;
    private InterstitialAd interstitial;
    private RewardedVideoAd rewardedAd;
    private StartAppAd startAppAd;

    /**
     * Returns early while the activity is finishing, so a closing screen gets no ads. StartApp and
     * interstitial objects are created once, and a load starts only if one is not already loading
     * or loaded, so repeated calls do not stack requests.
     */
    private void loadAds() {
        if (isFinishing()) {
            return;
        }
        if (startAppAd == null) {
            startAppAd = new StartAppAd(this);
        }
        if (!startAppAd.isReady()) {
            startAppAd.loadAd();
        }
        if (interstitial == null) {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.admobinter));
        }
        if (!interstitial.isLoading() && !interstitial.isLoaded()) {
            interstitial.loadAd(new AdRequest.Builder().build());
            Log.e("ADS", getClass().getSimpleName() + " admob loading");
        }
        // Unlike the other ads, the rewarded instance is fetched again and asked to load on every
        // call.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardAd();
    }

    /**
     * Needs rewardedAd to be set by loadAds first. It is called again after a rewarded video
     * closes, so a fresh video starts loading.
     */
    public void loadRewardAd() {
        rewardedAd.loadAd(getString(R.string.reward_video), new AdRequest.Builder().build());
    }

    public void share() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", "Hai, let's play " + getString(R.string.app_name) + ". Download now on Google Play! https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and window feature go before super.onCreate because requestWindowFeature must
        // be called before any content is added to the window.
        setTheme(R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * savedInstanceState is not used here. The action runs right away, after the SDK is
     * initialised and consent is recorded.
     */
    protected void initStartApp(Bundle savedInstanceState, LoadAdsRunnable action) {
        StartAppSDK.init(this, getString(R.string.startapp), true);
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);
        action.run();
    }


    public void showRewardedThen(LoadAdsRunnable action) {
        // Order of preference: a loaded rewarded video, then a ready StartApp ad whose hide or
        // not-displayed event runs the action, else the action runs immediately.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            if (startAppAd != null
                    && startAppAd.isReady()) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        action.run();
                    }

                    @Override public void adClicked(Ad ad) {}

                    @Override public void adDisplayed(Ad ad) {}

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        action.run();
                    }
                });
            }else{
                action.run();
            }
        }
        // The listener is attached on every call, whichever branch ran above, and it replaces any
        // earlier listener, so only the latest action runs when the rewarded video closes.
        if (rewardedAd != null) {
            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                public void onRewarded(RewardItem rewardItem) {
                }

                public void onRewardedVideoAdLoaded() {
                }

                public void onRewardedVideoAdOpened() {
                }

                public void onRewardedVideoAdClosed() {
                    loadRewardAd();
                    action.run();
                }

                public void onRewardedVideoStarted() {
                }

                public void onRewardedVideoAdFailedToLoad(int err) {
                }

                public void onRewardedVideoAdLeftApplication() {
                }

                public void onRewardedVideoCompleted() {
                }
            });
        }
    }

    public void showInterstitialThen(LoadAdsRunnable action) {
        if (interstitial != null && interstitial.isLoaded()) {
            // The listener is set before show so that the close event is caught. Closing the ad is
            // the only path that runs the action on the Google side.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.e("ADS", BaseActivity.this.getClass().getSimpleName() + " admob closed");
                    action.run();
                }
            });
            interstitial.show();
        } else {
            if (startAppAd != null
                    && startAppAd.isReady()) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        action.run();
                    }

                    @Override public void adClicked(Ad ad) {}

                    @Override public void adDisplayed(Ad ad) {}

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        action.run();
                    }
                });
            }else{
                action.run();
            }
        }
    }

    /**
     * Returns null while finishing. Otherwise it returns the AdView at once, before it has loaded.
     * The container must be a ViewGroup. Its children are replaced by the banner only when the
     * load succeeds, so a failed load leaves the container as it was.
     */
    public AdView createBanner(AdSize adSize, View container) {
        if (isFinishing()) {
            return null;
        }
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admobbanner));
        adView.setAdSize(adSize);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int err) {
            }

            @Override
            public void onAdLoaded() {
                ((ViewGroup) container).removeAllViews();
                ((ViewGroup) container).addView(adView);
            }
        });
        return adView;
    }

    /**
     * An inner, non-static class, so each instance calls loadAds on the activity that created it.
     */
    public class LoadAdsRunnable implements Runnable {
        @Override
        public void run() {
            loadAds();
        }
    }
}
