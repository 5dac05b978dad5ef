package com.bririvik.vedioclean.module.newview

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.NavigationUtils
import com.bririvik.vedioclean.databinding.FragmentAnalysisNumBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.bririvik.vedioclean.util.MarketUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 获取次数: the free count, and the tasks that add to it (daily sign-in, reward videos, rating the app).
 */
class AnalysisNumFragment : MYBaseFragment<FragmentAnalysisNumBinding, AnalysisNumViewModel>() {

    companion object {
        fun start(any: Any) {
            NavigationUtils.with(any).startFragment(AnalysisNumFragment::class.java)
        }
    }

    override val viewModel by viewModel<AnalysisNumViewModel>()

    /** Set when the market opens for a rating; the task counts once the user comes back. */
    private var isRating = false

    override fun needsStatusBarPadding(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.page = this
        binding.viewModel = viewModel
        viewModel.loadWaterMarkNum()
    }

    override fun onResume() {
        super.onResume()
        if (isRating) {
            isRating = false
            viewModel.runTask(3, 3)
        }
    }

    fun onSignClick(view: View) {
        viewModel.signIn()
    }

    fun onWatchVideoClick(view: View) {
        showRewardAd {
            viewModel.runTask(2, 2)
        }
    }

    fun onRateClick(view: View) {
        isRating = true
        MarketUtils.openMarketDetail(requireContext(), requireContext().packageName)
    }
}
