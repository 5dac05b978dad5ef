package com.welsalia.common.data.bindingadapter

import android.widget.TextView
import com.welsalia.common.data.bean.GoodInfo
import java.math.BigDecimal

object GoodInfoBindingAdapter {

    /** Shows the good's current price without trailing zeros ("68", "9.9"), between [prefix] and [suffix] when given. */
    @JvmStatic
    fun bindGoodPrice(view: TextView, goodInfo: GoodInfo?, prefix: String?, suffix: String?) {
        val price = goodInfo?.price?.let { BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() }.orEmpty()
        view.text = prefix.orEmpty() + price + suffix.orEmpty()
    }
}
