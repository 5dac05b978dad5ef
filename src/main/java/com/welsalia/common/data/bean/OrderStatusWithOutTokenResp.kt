package com.welsalia.common.data.bean

/** An order's state as the account service answers it; [paid] tells whether the payment arrived. */
data class OrderStatusWithOutTokenResp(
    val orderNo: String? = null,
    val goodsId: Int = 0,
    val price: Double? = null,
    val payChannel: String? = null,
    val status: String? = null,
    val paid: Boolean = false,
)
