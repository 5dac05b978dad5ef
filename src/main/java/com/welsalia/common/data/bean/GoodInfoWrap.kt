package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

/** A good as the VIP page's list shows it, with whether it is the chosen one. */
class GoodInfoWrap(val goodInfo: GoodInfo, val select: ObservableBoolean = ObservableBoolean(false))
