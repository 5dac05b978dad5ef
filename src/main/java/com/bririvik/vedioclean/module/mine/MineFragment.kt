/*
 * Runs the "mine" tab, which routes taps to the login, account, VIP, feedback, about and analysis
 * pages and gates the VIP and profile actions on login state from AhzyLib. Coin claims go through
 * a rewarded ad: when the ad reports a reward, the callback waits 500 ms and then submits a task
 * with reward type 2 to the view model. An interstitial ad is requested each time the fragment's
 * view is set up. User info and page data are reloaded on every resume, so changes made on pages
 * opened from here show up on return.
 */
package com.bririvik.vedioclean.module.mine

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welsalia.common.AhzyLib
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.topon.RewardAdHelper
import com.bririvik.vedioclean.databinding.FragmentMineBinding
import com.bririvik.vedioclean.module.base.MyBaseMineFragment
import com.bririvik.vedioclean.module.newview.AnalysisNumFragment
import com.bririvik.vedioclean.module.vip.VipFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtils

class MineFragment : MyBaseMineFragment<FragmentMineBinding, MineViewModel>() {

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun getVersionTextView(): TextView {
        return binding.tvVersionName
    }

    override fun onEmptyStateChanged() {
        // The VIP purchase page opens here, and onVipClick calls this for logged-in users who are
        // not VIP.
        VipFragment.start(this)
    }

    override fun onAccountClick(view: View) {
        // A null user info counts as not logged in, so the account settings page opens only when
        // user info exists.
        val userInfo = AhzyLib.getUserInfo(requireContext())
        if (userInfo == null) {
            ToastUtils.show(this, "未登录")
        } else {
            AccountSettingUpFragment.start(this)
        }
    }

    // 定义点击次数变量
    var clickCount = 0
    var retryCount = 0

    /**
     * 头像点击
     */
    override fun onProfileClick(view: View) {
        if (!AhzyLib.isLogin(requireContext())) {
            ToastUtils.show(this, "请先登录")
            VestLoginActivity.login(requireActivity())
        }
    }

    /**
     * vip点击
     */
    override fun onVipClick(view: View) {
        if (!AhzyLib.isLogin(requireContext())) {
            VestLoginActivity.login(this)
            ToastUtils.show(this, "请先登录！")
        } else {
            // A logged-in VIP user gets no action from this tap.
            if (!AhzyLib.isVip(requireContext())) {
                onEmptyStateChanged()
            }
        }
    }

    private val rewardType = 2

    fun getRewardType() = rewardType

    override val viewModel by viewModel<MineViewModel>()

    /**
     * 意见反馈
     */
    fun onFeedbackClick(view: View) {
        FeedBackUpFragment.start(this)
    }

    /**
     * 关于我们点击
     */
    fun onAboutUsClick(view: View) {
        AboutUsFragment.start(this)
    }

    fun onAnalysisClick(view: View) {
        AnalysisNumFragment.start(this)
    }

    /**
     * 金币领取点击
     */
    fun onCoinsClick(view: View) {
        // Claims are capped at 5: the ad is offered only while the count is below 5. The reward is
        // claimed only from the ad's reward callback.
        if (viewModel.freeCount.value!! < 5) {
            showRewardedAd {
                viewModel.submitTask(getRewardType(), 0)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This binds to the fragment's own lifecycle, not to viewLifecycleOwner.
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel

        InterstitialAdHelper.showAd(
            requireActivity(),
            "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID",
            "mine_inters_ad_flag",
            loadFailed = {}
        )
    }

    override fun needsStatusBarPadding(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshUserInfo()
        viewModel.refreshData()
    }

    // 应用金色渐变效果
    fun applyGoldGradient(textView: TextView) {
        val paint = textView.paint
        // The gradient width is estimated as text size times character count, not measured. For
        // example, 16 px text with 5 characters gives an 80 px span, and CLAMP keeps the end
        // colour past that point.
        val textWidth = paint.textSize * textView.text.length
        val shader = LinearGradient(
            0f, 0f,
            textWidth, 0f,
            Color.parseColor("#F5D86E"),
            Color.parseColor("#F3E3C5"),
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        // Invalidating forces a redraw so the new shader takes effect.
        textView.invalidate()
    }

    fun showRewardedAd(rewardCallback: (() -> Unit)? = null) {
        RewardAdHelper.showAd(
            requireActivity(),
            "YOUR_TOPON_REWARD_PLACEMENT_ID",
            null,
            onAdClosedEarly = {
                ToastUtils.show(this@MineFragment, "请坚持看完哟,否则无法使用该功能!~")
            }
        ) {
            // The reward callback runs in a coroutine after a 500 ms delay instead of being called
            // directly inside the ad SDK's callback.
            launch {
                delay(500)
                rewardCallback?.invoke()
            }
        }
    }

}
