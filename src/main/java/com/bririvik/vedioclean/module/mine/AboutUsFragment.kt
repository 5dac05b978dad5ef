/*
 * Shows the about page: start opens it through NavigationUtils, it binds itself and a
 * MineViewModel into the layout, and it draws below the status bar instead of behind it.
 */
package com.bririvik.vedioclean.module.mine

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.NavigationUtils
import com.bririvik.vedioclean.databinding.FragmentAboutUsBinding
import com.bririvik.vedioclean.module.base.MyBaseMineFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 关于我们
 */
class AboutUsFragment :  MyBaseMineFragment<FragmentAboutUsBinding, MineViewModel>() {
    companion object {
        fun start(any: Any) {
            NavigationUtils.with(any).startFragment(AboutUsFragment::class.java)
        }
    }


    override fun isImmersive(): Boolean {
        return false
    }

    override fun needsStatusBarPadding(): Boolean {
        return true
    }


    /**
     * Back finishes the whole hosting activity rather than popping back within it.
     */
    override fun onBackClick(view: View) {
        activity?.finish()
    }

    override val viewModel: MineViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setting the lifecycle owner lets LiveData in the layout update while this fragment is
        // active.
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel


    }


}
