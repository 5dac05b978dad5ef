/*
 * Stops the fling that follows a lifted finger once the app bar is already fully expanded or fully
 * collapsed, so the scrolling child does not keep sending scroll it can no longer pass on.
 */
package com.bririvik.vedioclean.util;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutUtils {

    /**
     * 处理NestedScrolling到边时停止滚动
     *
     * @param behavior  当前AppBarLayout的behavior
     * @param dy        每次滚动的距离
     * @param appBar    当前AppBarLayout
     * @param child     AppBarLayout对应的Scrolling View
     * @param type      1：NestedScroll的触发方式
     */
    public static void stopNestedScrollAtEdge(AppBarLayout.Behavior behavior,
                                              int dy,
                                              AppBarLayout appBar,
                                              View child,
                                              int type) {
        // Type 1 is ViewCompat.TYPE_NON_TOUCH, so touch scrolls (type 0) pass through untouched.
        if (type == 1) {
            //type=1时，是手指离开屏幕恢复time，fling,快速滑动的惯性时间
            final int range = appBar.getTotalScrollRange();
            int topBottomOffset = behavior.getTopAndBottomOffset();
            // The offset runs from 0 (expanded) down to -range (collapsed); with range 200, a
            // fling with dy 15 stops at offset -200, and one with dy -15 stops at 0.
            if ((dy < 0 && topBottomOffset == 0)//dy<0且已完全展开时停止
                    || (dy > 0 && topBottomOffset == -range)) {//dy>0且已完全折叠时停止
                ViewCompat.stopNestedScroll(child, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

}
