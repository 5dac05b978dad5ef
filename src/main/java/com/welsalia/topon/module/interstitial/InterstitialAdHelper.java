package com.welsalia.topon.module.interstitial;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

/**
 * Loads a TopOn interstitial for one placement and shows it as soon as it is loaded.
 */
public class InterstitialAdHelper {
    private final Activity activity;
    private ATInterstitial interstitial;

    /**
     * The last two arguments are not used by the TopOn stand-in (the callers pass null).
     */
    public InterstitialAdHelper(Activity activity, Object pageStateProvider, Object listener) {
        this.activity = activity;
    }

    /**
     * width and the last argument size the ad on a real SDK; the stand-in draws nothing.
     */
    public void autoShow(String placementId, int width, Object localExtra) {
        ATInterstitial ad = new ATInterstitial(activity, placementId);
        interstitial = ad;
        ad.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (interstitial == ad) {
                    ad.show(activity);
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
            }
        });
        ad.load();
    }

    public void release() {
        interstitial = null;
    }
}
