/*
 * Fragment base over BaseVMFragment that reports itself as not immersive and offers helpers for
 * interstitial and rewarded ads. onActivityCreated makes the status bar transparent with light
 * text. onViewCreated makes it transparent again and, when a subclass asks, pads the root view by
 * the status bar height.
 */
package com.bririvik.vedioclean.module.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.topon.RewardAdHelper
import statusbar.StatusBarUtil

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB,VM>(){

    override fun isImmersive(): Boolean = false
    // 子类可重写返回 true 以给根容器加顶部 padding
    open fun needsStatusBarPadding(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(activity)
        StatusBarUtil.setLightStatusBarText(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(requireActivity())
        if (needsStatusBarPadding()) {
            // Sets only top padding, to the status bar height, and replaces any padding the root
            // view had on all four sides.
            this.view?.setPadding(0, StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        }
    }

    /**
     * By default it only runs initData.
     */
    open fun onViewReady(view: View) {
        initData()
    }

    /**
     * The callback runs when InterstitialAdHelper invokes its completion lambda; with no callback
     * the ad is shown and nothing follows.
     */
    open fun showInterstitial(callback: (() -> Unit)? = null) {
        InterstitialAdHelper.show(requireActivity(), "", null) {
            callback?.invoke()
        }
    }

    /**
     * rewardCallback runs when RewardAdHelper invokes its completion lambda; null means nothing
     * runs afterwards.
     */
    fun showRewardAd(rewardCallback: (() -> Unit)? = null) {
        RewardAdHelper.show(requireActivity(), "", null) {
            rewardCallback?.invoke()
        }
    }
}
