// Stands in for TopOn/AnyThink (com.anythink, not served) ATInterstitialListener.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;

public interface ATInterstitialListener {

    void onInterstitialAdLoaded();

    void onInterstitialAdShow(ATAdInfo adInfo);

    void onInterstitialAdClose(ATAdInfo adInfo);
}
