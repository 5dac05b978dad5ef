package com.welsalia.common.module.wechatlogin

import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.data.bean.LoginChannel
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtils

/**
 * The login page's base: one button per channel of the extra "login_channel_list"; a tap lets the channel authorise
 * the user, signs the user in at the account service and closes the page with RESULT_OK.
 */
abstract class AhzyLoginActivity<VB : ViewBinding> : BaseVMActivity<VB, AhzyLoginViewModel>() {

    override val viewModel: AhzyLoginViewModel by viewModel()

    /** The text view of the agreement line. */
    abstract fun getUserTextView(): TextView

    /** Writes the agreement line with its links. */
    abstract fun setupAgreementText()

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringArrayListExtra("login_channel_list")?.let { names ->
            viewModel.loginChannels = names.map { LoginChannel.valueOf(it) }
        }
        setupAgreementText()
    }

    /** A channel's login button. */
    fun onLoginClick(channel: LoginChannel) {
        SocialSignIn.authorize(this, channel) { openId ->
            viewModel.login(channel, openId)
                .onSuccess {
                    ToastUtils.show(this, "登录成功")
                    setResult(RESULT_OK)
                    finish()
                }
                .onError { ToastUtils.show(this, "登录失败，请稍后再试") }
        }
    }
}
