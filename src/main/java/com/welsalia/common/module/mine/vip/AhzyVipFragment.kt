package com.welsalia.common.module.mine.vip

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.createCommonAdapter
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.module.web.WebPageFragment
import config.AgreementUrls
import listener.ItemClickListener
import toast.ToastUtils

/**
 * The VIP page's base: the goods list (a tap chooses a good), the agreement link, the order check, the pay and back
 * buttons, and the answer to a payment in [L0]. The page names its views and the goods item layout.
 */
abstract class AhzyVipFragment<VB : ViewBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    /** The agreement text; a tap opens the agreement. */
    abstract fun s0(): TextView

    /** The "check my order" text. */
    abstract fun v0(): TextView

    /** The goods list. */
    abstract fun w0(): RecyclerView

    /** The goods item layout. */
    abstract fun k0(): Int

    /** The item layout's variable id for its good. */
    abstract fun j0(): Int

    /** Decorates the goods list. */
    open fun c0(vipGoodRecyclerView: RecyclerView) {}

    /** The state of a paid or checked order: a paid one closes the page (VIP is on); otherwise says it is unpaid. */
    open fun L0(it: OrderStatusWithOutTokenResp?) {
        if (it?.paid == true) {
            ToastUtils.show(this, "支付成功，会员已开通")
            finishPage()
        } else {
            ToastUtils.show(this, "订单未支付")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = createCommonAdapter<GoodInfoWrap>(j0(), k0())
        adapter.itemClickListener = ItemClickListener { _, _, good, _ -> viewModel.selectGood(good) }
        w0().adapter = adapter
        c0(w0())
        viewModel.goodsList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        s0().setOnClickListener { WebPageFragment.start(this, AgreementUrls.userUrl, "会员服务协议") }
        v0().setOnClickListener {
            viewModel.recheckOrder()
                .onSuccess { if (it == null) ToastUtils.show(this, "暂无订单") else L0(it) }
                .onError { ToastUtils.show(this, "查询订单失败") }
        }
    }

    fun onClickPay(view: View) {
        viewModel.pay(requireActivity())
            .onSuccess { L0(it) }
            .onError { ToastUtils.show(this, "支付失败：" + it.message) }
    }

    fun onClickBack(view: View) {
        finishPage()
    }
}
