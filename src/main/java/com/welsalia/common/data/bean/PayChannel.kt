package com.welsalia.common.data.bean

/** The ways the VIP page can pay an order. */
enum class PayChannel {
    ALIPAY,
    WEPAY
}
