/*
 * Provides a login screen on top of AhzyLoginActivity that uses a transparent status bar and binds
 * itself and its view model to the layout. It fills the user text view with tappable links to the
 * user agreement and the privacy policy. Two companion helpers start the screen with request code
 * 1102 and pass the names of the chosen login channels under "login_channel_list". Both helpers
 * throw if that list is empty. loginNewTask also adds FLAG_ACTIVITY_NEW_TASK, and by default it
 * offers WeChat and QQ instead of WeChat alone.
 */
package com.bririvik.vedioclean.module.mine

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.welsalia.base.util.NavigationUtils
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.policy.PolicyLinkHelper
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.databinding.ActivityVestLoginBinding
import statusbar.StatusBarUtil
import android.view.View
import config.AgreementUrls

class VestLoginActivity : AhzyLoginActivity<ActivityVestLoginBinding>() {

    override fun getUserTextView(): TextView {
        return binding.tvUser
    }

    /**
     * The text is cleared before anything is appended, so calling this again rebuilds the text
     * instead of doubling it.
     */
    override fun setupAgreementText() {
        getUserTextView().apply {
            // Without LinkMovementMethod, the link spans added below would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = ""
            append("我已阅读并同意")
            append(
                PolicyLinkHelper.buildLink(
                    this@VestLoginActivity,
                    "《用户协议》",
                    AgreementUrls.userUrl,
                    getColor(R.color.purple)
                )
            )
            append("和")
            append(
                PolicyLinkHelper.buildLink(
                    this@VestLoginActivity,
                    "《隐私政策》",
                    AgreementUrls.privacyUrl,
                    getColor(R.color.purple)
                )
            )
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The base setup runs first, and only then are the status bar and bindings applied.
        super.initView(savedInstanceState)

        StatusBarUtil.setTransparentStatusBar(this)

        // Gives the layout binding a reference to this activity, and the next line gives it the
        // view model.
        binding.setPage(this)
        binding.viewModel = viewModel
    }


    companion object {
        /**
         * Both launchers use this request code, so a caller can match the result to either of
         * them.
         */
        const val REQUEST_LOGIN = 1102

        fun login(
            any: Any,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT),
        ) {
            // Channels are sent as enum name strings. For example, the default [WECHAT] is sent as
            // ["WECHAT"].
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")

            NavigationUtils
                .with(any)
                .setRequestCode(REQUEST_LOGIN)
                .putExtras("login_channel_list", loginTypeList.map { it.name })
                .startActivity(VestLoginActivity::class.java)
        }

        /**
         * Same as [login], but starts the login screen in a new task.
         */
        @Throws(Exception::class)
        fun loginNewTask(
            any: Any,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ),
        ) {
            // Same check as in login. Only the default channel list and the task flag are
            // different.
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")

            NavigationUtils
                .with(any)
                .setRequestCode(REQUEST_LOGIN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtras("login_channel_list", loginTypeList.map { it.name })
                .startActivity(VestLoginActivity::class.java)
        }
    }

    /**
     * Finishes the activity without setting any result in this method.
     */
    fun onBackClick(view: View) {
        finish()
    }
}
