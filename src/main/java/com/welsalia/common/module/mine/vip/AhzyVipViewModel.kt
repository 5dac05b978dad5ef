package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel
import toast.ToastUtils

/**
 * The VIP page's view model: the goods the account service sells (the first one chosen), the pay channels offered and
 * the chosen one, and the payment of the chosen good.
 */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    /** The pay channels the page offers. */
    val oPayChannelEnableList = ObservableArrayList<PayChannel>().apply { addAll(PayChannel.values()) }

    /** The chosen pay channel; the first offered one until the user picks another. */
    val oPayChannel = MutableLiveData(oPayChannelEnableList.first())

    /** The goods, as the list shows them. */
    val goodsList = MutableLiveData<List<GoodInfoWrap>>()

    /** The order last paid from this page, for a later check. */
    private var lastOrderNo: String? = null

    init {
        execute { AhzyLib.getGoodsList() }
            .onSuccess { goods ->
                val wraps = goods.map { GoodInfoWrap(it) }
                wraps.firstOrNull()?.select?.set(true)
                goodsList.value = wraps
            }
            .onError { ToastUtils.show(app, "获取会员套餐失败") }
    }

    fun selectPayChannel(channel: PayChannel) {
        oPayChannel.value = channel
    }

    fun selectGood(good: GoodInfoWrap) {
        goodsList.value?.forEach { it.select.set(it === good) }
    }

    /**
     * Orders the chosen good and pays it through the chosen channel. An order the channel reports paid is read again
     * from the account service (and then the user, whose VIP state the service keeps); otherwise the new, unpaid order
     * is the answer.
     */
    fun pay(activity: Activity): Task<OrderStatusWithOutTokenResp> = execute {
        val good = goodsList.value?.firstOrNull { it.select.get() } ?: throw IllegalStateException("请选择会员套餐")
        val channel = oPayChannel.value ?: throw IllegalStateException("请选择支付方式")
        val order = AhzyLib.createOrder(good.goodInfo.id, channel)
        val orderNo = order.orderNo.orEmpty()
        lastOrderNo = orderNo
        if (PaySdk.pay(activity, channel, orderNo)) checkOrder(orderNo) else order
    }

    /** The state of the order last paid from this page (null when there is none). */
    fun recheckOrder(): Task<OrderStatusWithOutTokenResp?> = execute { lastOrderNo?.let { checkOrder(it) } }

    private suspend fun checkOrder(orderNo: String): OrderStatusWithOutTokenResp {
        val status = AhzyLib.getOrderStatus(orderNo)
        if (status.paid) AhzyLib.refreshUserInfo(app)
        return status
    }
}
