/*
 * Drives the mine tab through Robolectric against a StubServer that is started, with its settings
 * applied to system properties, before each test and stopped after it. Each test opens
 * MineFragment inside ContainerActivity with the shared open helper and clicks a view. It then
 * builds the next page from the Intent the mine activity recorded as started, so pages are reached
 * in the order a user would reach them. Results that arrive later are awaited with waitFor, which
 * polls view text. Server-side effects are read back through the server's ahzy() records or
 * through the same watermark API the app calls.
 */
package com.bririvik.vedioclean.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.main.ApiProvider
import com.bririvik.stub.server.StubServer
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.module.mine.AboutUsFragment
import com.bririvik.vedioclean.module.mine.AccountSettingUpFragment
import com.bririvik.vedioclean.module.mine.FeedBackUpFragment
import com.bririvik.vedioclean.module.mine.MineFragment
import com.bririvik.vedioclean.module.mine.VestLoginActivity
import com.bririvik.vedioclean.module.newview.AnalysisNumFragment
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.base.util.DeviceUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mine tab and the pages it opens, clicked through with the stand-in server answering. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own server and
     * no recorded feedback carries over between tests.
     */
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start()
        // Called after start() and before any page opens, so every request the screens make during
        // the test sees these properties.
        server.applyToSystemProperties()
    }

    @After
    fun tearDown() {
        // Runs even when the test fails, because @After methods always run after the test body.
        server.stop()
    }

    @Test
    fun loginShowsTheNicknameAndLogoutReturnsToNotLoggedIn() {
        val (mineActivity, mine) = open<MineFragment>(Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, MineFragment::class.java.name))
        // Confirms the logged-out state before the click, so the later nickname check proves that
        // the login itself caused the change.
        waitFor("未登录") { mine.binding.tvShowName.text.toString() == "未登录" }

        mine.binding.layoutLogin.performClick()
        // Robolectric does not launch started activities on its own. The login page is built from
        // the Intent the mine activity recorded, and nextStartedActivity consumes that Intent, so
        // a later call returns the next one.
        val login = Robolectric.buildActivity(VestLoginActivity::class.java, shadowOf(mineActivity).nextStartedActivity)
            .setup().get()
        idle()
        assertEquals(View.VISIBLE, login.binding.tvLoginWechat.visibility)
        assertEquals(View.GONE, login.binding.tvLoginQq.visibility)
        login.binding.tvLoginWechat.performClick()
        // Two waits in order: first the login page finishes, then the mine tab's name changes to
        // 用户10001, the nickname this test expects after logging in.
        waitFor("login page closed") { login.isFinishing }
        waitFor("nickname") { mine.binding.tvShowName.text.toString() == "用户10001" }

        mine.binding.llAccountSet.performClick()
        val (settingsActivity, settings) = open<AccountSettingUpFragment>(shadowOf(mineActivity).nextStartedActivity)
        settings.binding.tvLogout.performClick()
        idle()
        // Logout asks for confirmation in a dialog. Clicking tv4 in the latest dialog confirms it,
        // and the settings page then finishes itself.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv4).performClick()
        waitFor("settings page closed") { settingsActivity.isFinishing }
        waitFor("未登录 again") { mine.binding.tvShowName.text.toString() == "未登录" }

        mine.binding.llAccountSet.performClick()
        // Once logged out, tapping account settings only shows the 未登录 toast.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackNeedsContentAndReachesTheServerAndAboutClosesOnBack() {
        val (mineActivity, mine) = open<MineFragment>(Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, MineFragment::class.java.name))

        mine.binding.llFeedback.performClick()
        val (feedbackActivity, feedback) = open<FeedBackUpFragment>(shadowOf(mineActivity).nextStartedActivity)
        // A submit with both fields empty must be refused on the device: the toast appears and the
        // server records no feedback.
        feedback.binding.tvSubmit.performClick()
        idle()
        assertEquals("提交反馈内容不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(server.ahzy().feedback().isEmpty())

        feedback.binding.edMessage.setText("视频保存失败")
        feedback.binding.edPhone.setText("13800138000")
        feedback.binding.tvSubmit.performClick()
        waitFor("feedback page closed") { feedbackActivity.isFinishing }
        // single() fails unless exactly one feedback reached the server, so a duplicate submit
        // would also fail here.
        val sent = server.ahzy().feedback().single()
        assertEquals("视频保存失败", sent["content"])
        assertEquals("13800138000", sent["contact"])

        mine.binding.llAboutUs.performClick()
        val (aboutActivity, about) = open<AboutUsFragment>(shadowOf(mineActivity).nextStartedActivity)
        // The version text is filled in after the page opens, hence the wait before the check.
        waitFor("version") { about.binding.tvVersion.text.toString() == "已是最新版本 v1.0.0" }
        // The back control is found by its text 返回. Clicking it finishes the about activity
        // synchronously, so no wait is needed before the assertion.
        findByText(about.binding.root, "返回").performClick()
        assertTrue(aboutActivity.isFinishing)
    }

    @Test
    fun theFreeCountComesFromTheServerAndTasksAddToIt() {
        val app = RuntimeEnvironment.getApplication()
        val api = ApiProvider().watermarkApi
        // The count is read through the app's own API after addWatermarkNum(…, 4, 0). It is
        // therefore whatever the server holds after that call, and the later expectations are
        // relative to it.
        val count = runBlocking {
            api.addWatermarkNum("YOUR_APP_ID", DeviceUtils.getDeviceId(app), 4, 0)
            api.getWatermarkNum("YOUR_APP_ID", DeviceUtils.getDeviceId(app)).apiNum
        }
        val (mineActivity, mine) = open<MineFragment>(Intent(app, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, MineFragment::class.java.name))
        // findByText throws when nothing matches, so runCatching turns the search into a true or
        // false condition; with count 5, for example, it looks for 免费次数剩余5次.
        waitFor("count on mine") { runCatching { findByText(mine.binding.root, "免费次数剩余${count}次") }.isSuccess }

        (mine.binding.tvUnlock.parent as View).performClick()
        // The tap on tvUnlock's parent row starts AnalysisNumFragment in a container, which is
        // built here from the recorded Intent.
        val (_, tasks) = open<AnalysisNumFragment>(shadowOf(mineActivity).nextStartedActivity)
        waitFor("count on the task page") { tasks.binding.tvFreeNum.text.toString() == "免费次数剩余${count}次" }

        tasks.binding.tvSign.performClick()
        // Signing in adds exactly one to the count and leaves the button disabled and labelled
        // 已签到.
        waitFor("signed in") { tasks.binding.tvFreeNum.text.toString() == "免费次数剩余${count + 1}次" }
        assertEquals("已签到", tasks.binding.tvSign.text.toString())
        assertFalse(tasks.binding.tvSign.isEnabled)

        tasks.binding.tvWatchVideo.performClick()
        waitFor("video watched") { tasks.binding.tvFreeNum.text.toString() == "免费次数剩余${count + 2}次" }
        // Reads the server directly, so count + 2 is confirmed as stored and not only displayed.
        assertEquals(count + 2, runBlocking { api.getWatermarkNum("YOUR_APP_ID", DeviceUtils.getDeviceId(app)).apiNum })
    }
}
