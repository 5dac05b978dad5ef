/*
 * Base for the mine screen over AhzyMineFragment. Once the activity exists, it adds FLAG_SECURE to
 * the host window and sets dark status bar text. After view creation, it makes the status bar
 * transparent and, if a subclass asks, pads the root view's top by the status bar height.
 */
package com.bririvik.vedioclean.module.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.module.mine.AhzyMineViewModel
import statusbar.StatusBarUtil

abstract class MyBaseMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : AhzyMineFragment<VB, VM>() {

    /**
     * Returns a fresh TextView made on each call, not one taken from the inflated layout.
     */
    override fun getVersionTextView(): TextView = TextView(requireContext())

    /**
     * Does nothing when AhzyMineFragment reports an empty-state change.
     */
    override fun onEmptyStateChanged() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // FLAG_SECURE blocks screenshots and recording of the whole activity window and is not
        // cleared here.
        requireActivity().window.addFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )
        StatusBarUtil.setDarkStatusBarText(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(requireActivity())
        if (needsStatusBarPadding()) {
            // Replaces all of the root view's padding with top padding equal to the status bar
            // height.
            this.view?.setPadding(0, StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        }
    }

    // 子类可重写返回 true 以给根容器加顶部 padding
    open fun needsStatusBarPadding(): Boolean = false

}
