package com.welsalia.topon.module.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.welsalia.topon.module.common.PageState;
import com.welsalia.topon.module.common.PageStateProvider;

/**
 * Loads a TopOn reward video for one placement and plays it as soon as it is loaded, while the
 * page is in front. The listener hears the reward and the close.
 */
public class RewardAdHelper {
    private final Activity activity;
    private final PageStateProvider pageStateProvider;
    private final SimpleATRewardVideoAutoEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATRewardVideoAd rewardVideoAd;

    public RewardAdHelper(Activity activity, PageStateProvider pageStateProvider,
                          SimpleATRewardVideoAutoEventListener listener) {
        this.activity = activity;
        this.pageStateProvider = pageStateProvider;
        this.listener = listener;
    }

    /**
     * Loads one video and shows it when loaded. localExtra is not used by the TopOn stand-in (the
     * callers pass null).
     */
    public void autoShow(String placementId, Object localExtra) {
        ATRewardVideoAd ad = new ATRewardVideoAd(activity, placementId);
        rewardVideoAd = ad;
        ad.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                showIfInFront(ad);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                if (rewardVideoAd == ad) {
                    listener.onReward(adInfo);
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                if (rewardVideoAd == ad) {
                    listener.onRewardedVideoAdClosed(adInfo);
                }
            }
        });
        ad.load();
    }

    /**
     * A loaded video waits while the page is in the background, checked again every 200 ms.
     */
    private void showIfInFront(ATRewardVideoAd ad) {
        if (rewardVideoAd != ad) {
            return;
        }
        if (pageStateProvider == null || pageStateProvider.getPageState() == PageState.FOREGROUND) {
            ad.show(activity);
        } else {
            handler.postDelayed(() -> showIfInFront(ad), 200);
        }
    }

    /**
     * Drops the current video and its callbacks; a later autoShow loads a new one.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        rewardVideoAd = null;
    }
}
