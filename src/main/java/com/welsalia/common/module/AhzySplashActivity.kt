package com.welsalia.common.module

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.topon.RewardAdHelper
import com.welsalia.common.util.AdConfigUtils
import com.welsalia.topon.TopOnGlobalCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher's base. Shows the layout [getLayoutId]; on the first run asks for the user agreement (agreeing is
 * remembered, declining closes the app); then reads the remote switches, preloads the ads of [getPreloadAds], shows
 * the splash ad of placement [getSplashPlacementId], and when it is over calls [onSplashAdClosed] and [onSplashEnd].
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    /** Ad placements to preload, all of one kind. */
    class PreloadAds(val placementIds: Array<String>, val adType: TopOnGlobalCallBack.AdType)

    /** The splash layout. */
    abstract fun getLayoutId(): Int

    /** The splash ad's placement. */
    abstract fun getSplashPlacementId(): String

    /** The ads to preload while the splash shows. */
    open fun getPreloadAds(): List<PreloadAds> = emptyList()

    /** The splash is over: the subclass goes on to its main screen. */
    open fun onSplashEnd() {}

    /** The splash ad has closed ([adInfo] null when none was shown). */
    open fun onSplashAdClosed(adInfo: ATAdInfo?) {}

    /** True when this splash was opened over the app's running screens rather than as the task's first screen. */
    fun isHotStart(): Boolean = !isTaskRoot

    private var splashAd: ATSplashAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_AGREED, false)) {
            startSplash()
        } else {
            AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage(
                    "感谢您使用本应用！使用前请仔细阅读《用户协议》与《隐私政策》。" +
                        "点击“同意”即表示您已阅读并同意上述协议的全部内容。"
                )
                .setCancelable(false)
                .setPositiveButton("同意") { _, _ ->
                    prefs.edit().putBoolean(KEY_AGREED, true).apply()
                    startSplash()
                }
                .setNegativeButton("不同意") { _, _ -> finish() }
                .show()
        }
    }

    private fun startSplash() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { AdConfigUtils.refresh() }
            for (ads in getPreloadAds()) {
                for (id in ads.placementIds) {
                    when (ads.adType) {
                        TopOnGlobalCallBack.AdType.INTERSTITIAL -> InterstitialAdHelper.preload(this@AhzySplashActivity, id)
                        TopOnGlobalCallBack.AdType.REWARD -> RewardAdHelper.preload(this@AhzySplashActivity, id)
                    }
                }
            }
            loadSplashAd()
        }
    }

    private fun loadSplashAd() {
        val container = findViewById<ViewGroup>(android.R.id.content)
        val ad = ATSplashAd(this, getSplashPlacementId(), object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                splashAd?.show(this@AhzySplashActivity, container)
            }

            override fun onAdLoadTimeout() {
                endSplash(null)
            }

            override fun onNoAdError(adError: AdError) {
                endSplash(null)
            }

            override fun onAdShow(adInfo: ATAdInfo) {}

            override fun onAdClick(adInfo: ATAdInfo) {}

            override fun onAdDismiss(adInfo: ATAdInfo, extraInfo: ATSplashAdExtraInfo) {
                endSplash(adInfo)
            }
        })
        splashAd = ad
        ad.loadAd()
    }

    private fun endSplash(adInfo: ATAdInfo?) {
        onSplashAdClosed(adInfo)
        onSplashEnd()
    }

    companion object {
        private const val PREFS = "ahzy_splash"
        private const val KEY_AGREED = "agreement_agreed"
    }
}
