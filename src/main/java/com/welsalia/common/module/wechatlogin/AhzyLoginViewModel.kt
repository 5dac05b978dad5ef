package com.welsalia.common.module.wechatlogin

import android.app.Application
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.base.AhzyViewModel

/** The login page's view model: the channels it offers and the sign-in at the account service. */
open class AhzyLoginViewModel(app: Application) : AhzyViewModel(app) {

    /** The channels whose buttons show (the page's extra "login_channel_list"). */
    var loginChannels: List<LoginChannel> = listOf(LoginChannel.WECHAT)

    fun login(channel: LoginChannel, openId: String) = execute { AhzyLib.login(app, channel, openId) }
}
