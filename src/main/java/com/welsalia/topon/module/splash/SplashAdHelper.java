package com.welsalia.topon.module.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.welsalia.topon.module.common.PageState;
import com.welsalia.topon.module.common.PageStateProvider;

/**
 * Loads a TopOn splash ad for one placement and shows it in a container once loaded, while the
 * page is in front. A load that does not finish within the timeout is reported to the listener
 * as onAdLoadTimeout, and the ad is then no longer shown. The listener hears every callback.
 */
public class SplashAdHelper {
    private final Activity activity;
    private final PageStateProvider pageStateProvider;
    private final String placementId;
    private final int timeoutMs;
    private final SimpleATSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATSplashAd splashAd;
    private ViewGroup container;
    private boolean loaded;
    private boolean timedOut;
    private boolean released;

    /**
     * appKey, localExtra and the last argument are not used by the TopOn stand-in (the callers
     * pass "" and null).
     */
    public SplashAdHelper(Activity activity, PageStateProvider pageStateProvider, String appKey,
                          String placementId, Object localExtra, int timeoutMs,
                          SimpleATSplashAdListener listener, Object extra) {
        this.activity = activity;
        this.pageStateProvider = pageStateProvider;
        this.placementId = placementId;
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    /**
     * Starts the load; the ad goes into container. isPreload, and the last two arguments, are not
     * used by the TopOn stand-in (the callers pass false and null).
     */
    public void show(ViewGroup container, boolean isPreload, Object localExtra, Object extra) {
        this.container = container;
        splashAd = new ATSplashAd(activity, placementId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                if (released || timedOut) {
                    return;
                }
                loaded = true;
                handler.removeCallbacksAndMessages(null);
                listener.onAdLoaded(isTimeout);
                showIfInFront();
            }

            @Override
            public void onAdLoadTimeout() {
                timeout();
            }

            @Override
            public void onNoAdError(AdError adError) {
                if (released || timedOut) {
                    return;
                }
                handler.removeCallbacksAndMessages(null);
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                if (!released) {
                    listener.onAdShow(atAdInfo);
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                if (!released) {
                    listener.onAdClick(atAdInfo);
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                if (!released) {
                    listener.onAdDismiss(atAdInfo, atSplashAdExtraInfo);
                }
            }
        });
        handler.postDelayed(this::timeout, timeoutMs);
        splashAd.loadAd();
    }

    private void timeout() {
        if (released || loaded || timedOut) {
            return;
        }
        timedOut = true;
        listener.onAdLoadTimeout();
    }

    /**
     * A loaded ad waits while the page is in the background, checked again every 200 ms.
     */
    private void showIfInFront() {
        if (released) {
            return;
        }
        if (pageStateProvider == null || pageStateProvider.getPageState() == PageState.FOREGROUND) {
            splashAd.show(activity, container);
        } else {
            handler.postDelayed(this::showIfInFront, 200);
        }
    }

    /**
     * Stops every callback; call from the page's onDestroy.
     */
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        splashAd = null;
        container = null;
    }
}
