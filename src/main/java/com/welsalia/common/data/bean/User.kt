package com.welsalia.common.data.bean

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The signed-in user as the account service answers it; [mStatus] is the VIP state, [token] the session.
 */
data class User(
    val id: Long = 0,
    val token: String? = null,
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val channel: String? = null,
    @SerializedName("vip") val mStatus: Boolean = false,
    val vipExpireTime: Long = 0,
) {
    /** The VIP expiry day ("" without one). */
    val expireTime: String
        get() = if (vipExpireTime > 0) SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(vipExpireTime)) else ""
}
