package com.welsalia.common.data.bean

/** One VIP good as the account service lists it: [price] is what it costs now, [originalPrice] the struck-out one. */
data class GoodInfo(
    val id: Int = 0,
    val name: String? = null,
    val price: Double? = null,
    val originalPrice: Double? = null,
    val angleCopy: String? = null,
    val vipDays: Int = 0,
)
