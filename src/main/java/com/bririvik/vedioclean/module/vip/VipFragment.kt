/*
 * Builds a membership screen on top of AhzyVipFragment. The two-letter overrides give the base
 * class binding views, an item layout, a grid decoration and a constant, while this fragment fills
 * a four-column grid from VipViewModel's clip list. Koin creates the view model with the
 * fragment's arguments as its parameter, and that Bundle reaches VipViewModel's constructor.
 * onActivityCreated binds the lifecycle owner, page and view model before the banner and grid are
 * built, so layout expressions can read them.
 */
package com.bririvik.vedioclean.module.vip

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.NavigationUtils
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.adapter.ImageAdapter
import com.bririvik.vedioclean.data.bean.ClipInfo
import com.bririvik.vedioclean.databinding.FragmentVipBinding
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import density.DensityUtil
import widget.IndicatorView

class VipFragment :
    AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    companion object {
        fun start(any: Any, bundle: Bundle? = null) {
            NavigationUtils.with(any).putBundle(bundle).startFragment(VipFragment::class.java)
        }
    }

    override fun s0() = binding.tvAppProtocol

    override fun v0() = binding.tvAppRecheck

    override fun w0() = binding.recycleView


    override fun k0(): Int = R.layout.item_vip_pay

    /**
     * The spacing passed is 0 dp, which converts to 0 pixels at any screen density, next to a span
     * of 3.
     */
    override fun c0(vipGoodRecyclerView: RecyclerView) {
        vipGoodRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dpToPx(requireContext(), 0),
                false
            )
        )
    }

    override val viewModel by viewModel<VipViewModel> { parametersOf(arguments) }

    /**
     * The event is posted only after super.L0 returns, so receivers hear of it after the base
     * handling of the response.
     */
    override fun L0(it: OrderStatusWithOutTokenResp?) {
        super.L0(it)
        // 发通知
        EventBusUtils.sendEvent(BaseEvent<Int>(3001))
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun j0(): Int = 16

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        initBanner()
        initRecycleView()
    }

    /**
     * Sets dark-gray selected and white normal indicator colors, and hands the view model's four
     * banner icon IDs to an ImageAdapter.
     */
    fun initBanner() {
        IndicatorView(requireContext()).setSelectedColor(Color.DKGRAY).setNormalColor(Color.WHITE)
        ImageAdapter().setData(viewModel.bannerIcons)
    }

    fun initRecycleView() {
        // With four columns, the twelve clips from VipViewModel fill exactly three rows.
        binding.rvVipClip.layoutManager = GridLayoutManager(requireContext(), 4)
        // The anonymous adapter overrides only the layout, returning item_clip for every view
        // type.
        binding.rvVipClip.adapter = object : CommonAdapter<ClipInfo>(ListHelper.getSimpleItemCallback(), 16) {
            override fun getItemLayout(viewType: Int): Int = R.layout.item_clip
        }.apply {
            // submitList runs once here, so later changes to viewModel.clipInfos do not reach this
            // grid.
            submitList(viewModel.clipInfos)
        }
    }
}
