// Stands in for the WeChat and QQ sign-in SDKs behind the maker's login page: the user of this device authorises at once.
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import com.welsalia.base.util.DeviceUtils
import com.welsalia.common.data.bean.LoginChannel

/** The third-party authorisation a login starts with; the account service then signs the authorised user in. */
object SocialSignIn {

    /** Hands [onAuthorized] the identity [channel] vouches for: here, this device's local user (its device id). */
    fun authorize(activity: Activity, channel: LoginChannel, onAuthorized: (openId: String) -> Unit) {
        onAuthorized(DeviceUtils.getDeviceId(activity))
    }
}
