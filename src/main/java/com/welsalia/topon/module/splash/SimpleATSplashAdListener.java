/*
 * Implements every ATSplashAdListener callback with an empty body, so a listener passed to
 * SplashAdHelper can subclass this and override only the callbacks it needs.
 */
package com.welsalia.topon.module.splash;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * An ATSplashAdListener whose callbacks do nothing; a page overrides the ones it needs.
 */
public class SimpleATSplashAdListener implements ATSplashAdListener {
    /**
     * isTimeout is the flag the SDK reports with the load, and this base ignores it.
     */
    @Override
    public void onAdLoaded(boolean isTimeout) {
    }

    @Override
    public void onAdLoadTimeout() {
    }

    @Override
    public void onNoAdError(AdError adError) {
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
    }
}
