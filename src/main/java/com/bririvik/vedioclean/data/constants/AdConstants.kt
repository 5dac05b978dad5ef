package com.bririvik.vedioclean.data.constants

/**
 * 广告相关常量
 */
object AdConstants {
    // 激励视频广告位ID
    const val rewarded_video_ad_id = "YOUR_REWARDED_VIDEO_AD_ID"
    // 原生广告位ID
    const val native_ad_id = "YOUR_NATIVE_AD_ID"
    // 开屏广告位ID
    const val splash_ad_id = "YOUR_SPLASH_AD_ID"
    // 插屏广告位ID
    const val interstitial_ad_id_all = "YOUR_INTERSTITIAL_AD_ID_ALL"
    // 插屏广告位ID
    const val interstitial_ad_id_inter = "YOUR_INTERSTITIAL_AD_ID_INTER"
}
