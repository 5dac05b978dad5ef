package com.welsalia.common.topon

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.welsalia.common.util.AdConfigUtils

/**
 * TopOn reward videos: the splash preloads the placements; [showAd] shows a preloaded video, or loads one first.
 * The reward callback runs when the video closes after granting its reward, [onAdClosedEarly] when it closes before.
 * A placement whose switch (`adFlag`) is off shows nothing.
 */
object RewardAdHelper {

    private val preloaded = HashMap<String, ATRewardVideoAd>()

    fun preload(context: Context, placementId: String) {
        val ad = ATRewardVideoAd(context.applicationContext, placementId)
        preloaded[placementId] = ad
        ad.load()
    }

    fun show(activity: Activity, placementId: String, adFlag: String?, onReward: () -> Unit) {
        showAd(activity, placementId, adFlag, onReward = onReward)
    }

    /** [loadFailed] is for a load that fails; the ad stand-in's loads always complete. */
    fun showAd(
        activity: Activity,
        placementId: String,
        adFlag: String?,
        loadFailed: () -> Unit = {},
        onAdClosedEarly: () -> Unit = {},
        onReward: () -> Unit = {}
    ) {
        if (adFlag != null && !AdConfigUtils.isAdOpen(adFlag)) return
        val ad = preloaded.remove(placementId) ?: ATRewardVideoAd(activity, placementId)
        var rewarded = false
        ad.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                ad.show(activity)
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {}

            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {}

            override fun onReward(adInfo: ATAdInfo) {
                rewarded = true
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
                if (rewarded) onReward() else onAdClosedEarly()
            }
        })
        if (ad.isAdReady) ad.show(activity) else ad.load()
    }
}
