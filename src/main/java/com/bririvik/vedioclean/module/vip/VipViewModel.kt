/*
 * Holds static content for the membership screen: twelve ClipInfo entries that pair a menu icon
 * with a feature label, and four banner image resource IDs. VipFragment reads both when it builds
 * its grid and its banner.
 */
package com.bririvik.vedioclean.module.vip

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.ClipInfo

class VipViewModel(app: Application, bundle: Bundle) : AhzyVipViewModel(app) {


    /**
     * The order of entries is the order of cells in VipFragment's four-column grid, filled row by
     * row.
     */
    var clipInfos = listOf(
        ClipInfo(R.mipmap.icon_equity_menu_01, "视频分割"),
        ClipInfo(R.mipmap.icon_equity_menu_02, "视频编辑"),
        ClipInfo(R.mipmap.icon_equity_menu_03, "视频裁剪"),
        ClipInfo(R.mipmap.icon_equity_menu_04, "画面裁剪"),
        ClipInfo(R.mipmap.icon_equity_menu_05, "提取音频"),
        ClipInfo(R.mipmap.icon_equity_menu_06, "修改MD5"),
        ClipInfo(R.mipmap.icon_equity_menu_07, "文字转语音"),
        ClipInfo(R.mipmap.icon_equity_menu_08, "视频变速"),
        ClipInfo(R.mipmap.icon_equity_menu_09, "免广告"),
        ClipInfo(R.mipmap.icon_equity_menu_10, "去水印"),
        ClipInfo(R.mipmap.icon_equity_menu_11, "视频倒放"),
        ClipInfo(R.mipmap.icon_equity_menu_12, "添加文字"),
    )


    val bannerIcons = listOf(
        R.mipmap.icon_banner1,
        R.mipmap.icon_banner2,
        R.mipmap.icon_banner3,
        R.mipmap.icon_banner4
    )
}
