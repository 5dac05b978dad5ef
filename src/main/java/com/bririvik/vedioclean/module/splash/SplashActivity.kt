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
     * One entry per ad type, each holding a single placement ID; E() returns this list unchanged.
     */
    val splashAdList: List<b> = listOf(
        b(arrayOf("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"), TopOnGlobalCallBack.AdType.INTERSTITIAL),
        b(arrayOf("YOUR_TOPON_REWARD_PLACEMENT_ID"), TopOnGlobalCallBack.AdType.REWARD)
    )

    override fun E(): List<b> {
        return splashAdList
    }

    override fun n() = R.layout.activity_splash

    override fun p(): String {
        return "YOUR_TOPON_SPLASH_PLACEMENT_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setDarkStatusBarText(this)
    }

    override fun v() {
        super.v()
        // NewMainActivity is started only when H() returns false, but finish() runs on both
        // branches, so this screen always closes after v().
        if (!H()) {
            NewMainActivity.launch(this)
        }
        finish()
    }

    override fun w(adInfo: ATAdInfo?) {
        super.w(adInfo)
        afterSplashAd()
    }

    // Nothing extra happens after the splash ad callback.
    fun afterSplashAd() {
    }
}
