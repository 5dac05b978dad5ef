// Stands in for the Alipay and WeChat Pay SDKs behind the maker's VIP page: no money moves, every payment ends unpaid.
package com.welsalia.common.module.mine.vip

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.welsalia.common.data.bean.PayChannel

/** The payment of one order through a pay channel's app. */
object PaySdk {

    /**
     * Test-only: when set, a payment goes through (the test makes the order paid where the account service can see
     * it) instead of ending unpaid. No setting of the app sets it.
     */
    @VisibleForTesting
    @JvmStatic
    var payForTest: ((orderNo: String, channel: PayChannel) -> Unit)? = null

    /** Pays [orderNo] through [channel]; true when the channel reports the order paid. */
    fun pay(activity: Activity, channel: PayChannel, orderNo: String): Boolean {
        val pay = payForTest ?: return false
        pay(orderNo, channel)
        return true
    }
}
