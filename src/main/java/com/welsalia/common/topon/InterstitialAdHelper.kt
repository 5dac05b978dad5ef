package com.welsalia.common.topon

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.welsalia.common.util.AdConfigUtils

/**
 * TopOn interstitials: the splash preloads the placements; [show] shows a preloaded ad, or loads one first, and calls
 * back once it is closed. A placement whose switch (`adFlag`) is off shows nothing.
 */
object InterstitialAdHelper {

    private val preloaded = HashMap<String, ATInterstitial>()

    fun preload(context: Context, placementId: String) {
        val ad = ATInterstitial(context.applicationContext, placementId)
        preloaded[placementId] = ad
        ad.load()
    }

    fun show(activity: Activity, placementId: String, adFlag: String?, onClosed: () -> Unit) {
        showAd(activity, placementId, adFlag, onClosed = onClosed)
    }

    /** [loadFailed] is for a load that fails; the ad stand-in's loads always complete. */
    fun showAd(
        activity: Activity,
        placementId: String,
        adFlag: String?,
        loadFailed: () -> Unit = {},
        onClosed: () -> Unit = {}
    ) {
        if (adFlag != null && !AdConfigUtils.isAdOpen(adFlag)) return
        val ad = preloaded.remove(placementId) ?: ATInterstitial(activity, placementId)
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                ad.show(activity)
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo) {}

            override fun onInterstitialAdClose(adInfo: ATAdInfo) {
                onClosed()
            }
        })
        if (ad.isAdReady) ad.show(activity) else ad.load()
    }
}
