/*
 * Activity base that lets BaseVMActivity finish onCreate first, then makes the status bar
 * transparent and switches its text to dark.
 */
package com.bririvik.vedioclean.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import statusbar.StatusBarUtil

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB,VM>(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setDarkStatusBarText(this)
    }
}
