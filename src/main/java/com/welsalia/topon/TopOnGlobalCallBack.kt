package com.welsalia.topon

/**
 * TopOn ad kinds, as the splash's preload list names them.
 */
object TopOnGlobalCallBack {

    enum class AdType {
        INTERSTITIAL,
        REWARD
    }
}
