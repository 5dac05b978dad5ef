package com.bririvik.vedioclean.module.splash

import android.os.Bundle
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.module.main.NewMainActivity
import statusbar.StatusBarUtil

/**
 * Status bar styling is applied once, right after the base class has set up the activity.
 */
class SplashActivity : AhzySplashActivity() {
    /**
     * One entry per ad type, each holding a single placement ID; getPreloadAds() returns this list unchanged.
     */
    val splashAdList: List<PreloadAds> = listOf(
        PreloadAds(arrayOf("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"), TopOnGlobalCallBack.AdType.INTERSTITIAL),
        PreloadAds(arrayOf("YOUR_TOPON_REWARD_PLACEMENT_ID"), TopOnGlobalCallBack.AdType.REWARD)
    )

    override fun getPreloadAds(): List<PreloadAds> {
        return splashAdList
    }

    override fun getLayoutId() = R.layout.activity_splash

    override fun getSplashPlacementId(): String {
        return "YOUR_TOPON_SPLASH_PLACEMENT_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setDarkStatusBarText(this)
    }

    override fun onSplashEnd() {
        super.onSplashEnd()
        // NewMainActivity is started only when isHotStart() returns false, but finish() runs on both
        // branches, so this screen always closes after onSplashEnd().
        if (!isHotStart()) {
            NewMainActivity.launch(this)
        }
        finish()
    }

    override fun onSplashAdClosed(adInfo: ATAdInfo?) {
        super.onSplashAdClosed(adInfo)
        afterSplashAd()
    }

    // Nothing extra happens after the splash ad callback.
    fun afterSplashAd() {
    }
}
