/*
 * Drives the VIP page against a StubServer: the mine screen's membership row opens it, three goods
 * load, and choices update the rows and the pay-channel checks. Paying then ends either unpaid or
 * with the user made VIP. Every test logs in first and logs out afterwards. tearDown clears
 * PaySdk.payForTest so a pay hook set by one test does not reach the next; with the hook the stub
 * server marks the order paid, without it the test sees the unpaid answer.
 */
package com.bririvik.vedioclean.vip

import android.content.Intent
import android.view.View
import com.bririvik.stub.server.StubServer
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.databinding.ItemVipPayBinding
import com.bririvik.vedioclean.mine.findByText
import com.bririvik.vedioclean.mine.idle
import com.bririvik.vedioclean.mine.open
import com.bririvik.vedioclean.mine.waitFor
import com.bririvik.vedioclean.module.mine.MineFragment
import com.bririvik.vedioclean.module.vip.VipFragment
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.mine.vip.PaySdk
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The VIP page opened from mine: the server's goods, choosing a good and a channel, and paying. */
@RunWith(RobolectricTestRunner::class)
class VipPageTest {

    private val server = StubServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start()
        server.applyToSystemProperties()
        runBlocking { AhzyLib.login(app, LoginChannel.WECHAT, "vip-test-device") }
    }

    @After
    fun tearDown() {
        PaySdk.payForTest = null
        runBlocking { AhzyLib.logout() }
        server.stop()
    }

    @Test
    fun theGoodsAChoiceAChannelAndAnUnpaidPayment() {
        val (mineActivity, mine) = open<MineFragment>(Intent(app, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, MineFragment::class.java.name))
        (findByText(mine.binding.root, "开通会员").parent as View).performClick()
        // The VIP page is not opened directly here: it is rebuilt from the intent the mine page's
        // activity started.
        val (_, vip) = open<VipFragment>(shadowOf(mineActivity).nextStartedActivity)
        // Goods come from the server, so rows appear only once its answer is bound; three rows
        // means all goods are shown.
        waitFor("goods") { vip.binding.recycleView.childCount == 3 }

        val rows = (0 until 3).map { DataBindingUtil.getBinding<ItemVipPayBinding>(vip.binding.recycleView.getChildAt(it))!! }
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), rows.map { it.tvMemberName.text.toString() })
        assertEquals(listOf("18", "68", "98"), rows.map { it.tvShowMoney.text.toString() })
        // The second good shows a cost price besides its selling price.
        assertEquals("￥198.0", rows[1].tvCostPrice.text.toString())
        // The first row starts selected without any click.
        assertTrue(rows[0].viewModel!!.select.get())

        rows[1].root.performClick()
        idle()
        // Selection is exclusive: choosing row 1 clears row 0.
        assertEquals(listOf(false, true, false), rows.map { it.viewModel!!.select.get() })

        // The channel checked at first shows the check icon; clicking the other channel's layout
        // moves the check there and sets the first back to the unchecked icon.
        assertEquals(R.drawable.icon_pay_gouxuan, shadowOf(vip.binding.ivAli.drawable).createdFromResId)
        vip.binding.layoutWechatPay.performClick()
        idle()
        assertEquals(R.drawable.icon_pay_gouxuan, shadowOf(vip.binding.ivWechat.drawable).createdFromResId)
        assertEquals(R.drawable.icon_pay_nor, shadowOf(vip.binding.ivAli.drawable).createdFromResId)

        // No payForTest hook is set in this test, so the order stays unpaid and the page shows the
        // unpaid toast.
        findByText(vip.binding.root, "立即开通").performClick()
        waitFor("unpaid answer") { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        // Even after user info is reloaded, the unpaid order leaves the user non-VIP, the mine
        // page's open row visible and its expiry row hidden.
        runBlocking { AhzyLib.refreshUserInfo(app) }
        idle()
        assertFalse(AhzyLib.isVip(app))
        assertEquals(View.VISIBLE, (findByText(mine.binding.root, "开通会员").parent as View).visibility)
        assertEquals(View.GONE, (findByText(mine.binding.root, "尊享版到期时间：").parent as View).visibility)
    }

    @Test
    fun aPaymentTheChannelConfirmsMakesTheUserVip() {
        // The hook receives the order number and has the stub server pay that order, so the page's
        // check finds it paid.
        PaySdk.payForTest = { orderNo, _ -> server.ahzy().payOrder(orderNo) }
        val (vipActivity, vip) = open<VipFragment>(Intent(app, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, VipFragment::class.java.name))
        waitFor("goods") { vip.binding.recycleView.childCount == 3 }

        findByText(vip.binding.root, "立即开通").performClick()
        // On success the page finishes its activity; the toast and VIP state are checked only
        // after that.
        waitFor("VIP page closed") { vipActivity.isFinishing }
        assertEquals("支付成功，会员已开通", ShadowToast.getTextOfLatestToast())
        assertTrue(AhzyLib.isVip(app))
    }
}
