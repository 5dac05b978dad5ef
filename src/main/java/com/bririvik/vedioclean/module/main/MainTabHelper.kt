/*
 * Builds the bottom tab setup for the main screen. A remote switch decides between four tabs and
 * three. Parallel lists of titles, fragment classes, normal icons and selected icons are kept in
 * the same order, so index N of each list describes the same tab. The TabHelper base class reads
 * these through the overridden getters when setup runs. The constructor only stores the colour and
 * layout id and picks the titles.
 */
package com.bririvik.vedioclean.module.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.welsalia.common.util.AdConfigUtils
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.module.home.VestHomeFragment
import com.bririvik.vedioclean.module.mine.MineFragment
import com.bririvik.vedioclean.module.works.VestWorksFragment
import tab.TabHelper

/**
 * 底部导航配置：
 * - main_mid_bottom_tab 开启 → 首页、作品、搜索、我的
 * - 其他 → 首页、作品、我的
 */
class MainTabHelper(
    mContext: Context,
    manager: FragmentManager,
    mTabHost: StableFragmentTabHost,
    mColor: Int,
    mLayout: Int
) : TabHelper(mTabHost, manager, mContext) {

    private val tabColor: Int = mColor
    private var tabLayout: Int = mLayout
    /**
     * Chosen in init from the same switch as the companion lists, so its length matches theirs:
     * four entries when the switch is open, three otherwise.
     */
    private val tabTitles: Array<Int>

    init {
        tabTitles = if (isMidBottomTab) {
            arrayOf(R.string.tab_home, R.string.tab_work, R.string.tab_search, R.string.tab_mine)
        } else {
            arrayOf(R.string.tab_home, R.string.tab_work, R.string.tab_mine)
        }
    }

    /**
     * Each getter turns the shared companion list into a new array on every call, so a caller
     * can't alter the lists that other instances read.
     */
    override fun getFragments(): Array<Class<*>> {
        return fragmentClasses.toTypedArray()
    }

    override fun getTabLayout(): Int {
        return tabLayout
    }

    override fun shouldShowTabLabel(): Boolean = true

    override fun getIconResIds(): Array<Int>? {
        return iconResIds.toTypedArray()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.layout_tab_item
    }

    override fun getTabColor(): Int {
        return tabColor
    }

    override fun getSelectedIconResIds(): Array<Int>? {
        return selectedIconResIds.toTypedArray()
    }

    override fun getTitles(): Array<Int> {
        return tabTitles
    }

    /**
     * Values here are set once, when the companion is first used. The switch is therefore read a
     * single time per process, and a later change to it only shows after a restart.
     */
    companion object {
        /** 是否为中间主页（首页、作品、搜索、我的） */
        private val isMidBottomTab: Boolean = AdConfigUtils.isSwitchOpen("main_mid_bottom_tab")

        /**
         * Order must match tabTitles and both icon lists; adding a tab means extending every list
         * in both branches at the same index.
         */
        private val fragmentClasses: List<Class<*>> = if (isMidBottomTab) {
            mutableListOf(VestHomeFragment::class.java, VestWorksFragment::class.java, VestHomeFragment::class.java, MineFragment::class.java)
        } else {
            mutableListOf(VestHomeFragment::class.java, VestWorksFragment::class.java, MineFragment::class.java)
        }

        private val iconResIds: List<Int> = if (isMidBottomTab) {
            mutableListOf(
                R.drawable.icon_home_normal1,
                R.drawable.icon_works_normal3,
                R.drawable.icon_search_normal,
                R.drawable.icon_mine_normal2
            )
        } else {
            mutableListOf(R.drawable.icon_home_normal1, R.drawable.icon_works_normal3, R.drawable.icon_mine_normal2)
        }

        private val selectedIconResIds: List<Int> = if (isMidBottomTab) {
            mutableListOf(
                R.drawable.icon_home_select1,
                R.drawable.icon_works_select3,
                R.drawable.icon_search_selecct,
                R.drawable.icon_mine_select2
            )
        } else {
            mutableListOf(R.drawable.icon_home_select1, R.drawable.icon_works_select3, R.drawable.icon_mine_select2)
        }

        /**
         * These give the same lists to code that has no helper instance. They are typed as
         * read-only List even though built with mutableListOf.
         */
        fun getFragmentClassList(): List<Class<*>> = fragmentClasses

        fun getIconResIdList(): List<Int> = iconResIds

        fun getSelectedIconResIdList(): List<Int> = selectedIconResIds
    }
}
