package com.welsalia.common.data.bean

/** The sign-in channels the login page offers. */
enum class LoginChannel {
    WECHAT, QQ
}
