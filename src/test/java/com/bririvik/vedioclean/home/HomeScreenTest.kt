/*
 * Drives the home page and the main screen in Robolectric against a local StubServer. Each test
 * opens a fragment in ContainerActivity or the whole NewMainActivity, clicks views, then runs the
 * main looper through waitFor until the answer shows as a started activity, a toast, a dialog or a
 * database row. While registered on EventBus, the test records the type of each BaseEvent so that
 * saves can be checked.
 */
package com.bririvik.vedioclean.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TabWidget
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.main.ApiProvider
import app.video.VideoPlayer
import com.bririvik.stub.server.StubServer
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.module.home.AnalysisVideoFragment
import com.bririvik.vedioclean.module.home.VestHomeFragment
import com.bririvik.vedioclean.module.main.NewMainActivity
import com.bririvik.vedioclean.module.works.VestWorksFragment
import com.bririvik.vedioclean.module.works.list.VestWorkListFragment
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.video.player.lib.manager.VideoPlayerManager
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.base.util.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The home tab as a user meets it: the link field and buttons, the parse at the stand-in server, the preview with its
 * player, saving to works, the clipboard prompt and the daily sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * A new server per test instance: setUp starts it and points the app at it through system
     * properties, and tearDown stops it.
     */
    private val server = StubServer()
    /**
     * The type of each BaseEvent this instance receives while registered; the save test checks it.
     */
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: BaseEvent<*>) {
        events.add(event.type)
    }

    @Before
    fun setUp() {
        server.start()
        server.applyToSystemProperties()
        // the media player is a shadow: every video plays 5 s and renders its first frame at once
        ShadowMediaPlayer.setMediaInfoProvider {
            // The second MediaInfo argument is the preparation delay in milliseconds, so preparing
            // takes 10 ms of looper time.
            ShadowMediaPlayer.MediaInfo(5000, 10).apply { scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
        }
        // Reports an active, connected Wi-Fi network, so any code that asks ConnectivityManager
        // for one finds it.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Lets onEvent record event types; tearDown unregisters it so the default bus drops this
        // instance.
        EventBus.getDefault().register(this)
        // currentTab is static, so without this a value left by an earlier test in the same JVM
        // would carry over.
        NewMainActivity.currentTab = 0 // a new process starts on the home tab
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // The player manager is a singleton, so it is torn down before the next test reuses it.
        VideoPlayerManager.getInstance().onDestroy()
        server.stop()
    }

    /** Runs the main looper until [done] holds (the server answers on OkHttp's threads). */
    private fun <T> waitFor(what: String, done: () -> T?): T {
        // Up to 400 rounds of 50 ms looper time and a 10 ms real sleep, at least 4 s in all; the
        // sleep gives OkHttp's threads time to post their answer to the main looper.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A non-null result ends the wait and is returned; null keeps polling, which is why
            // boolean probes turn false into null with takeIf.
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun open(fragment: Class<out Fragment>, args: Bundle = Bundle()): FragmentActivity {
        // ContainerActivity gets the fragment's class name and arguments as extras; setup takes it
        // through create, start and resume, so the fragment's views exist on return.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, fragment.name)
            .putExtra(ContainerActivity.EXTRA_ARGUMENTS, args)
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id)

    /**
     * Reads the device's counts straight from the server through the app's API client, blocking
     * the test thread.
     */
    private fun freeCount() = runBlocking {
        ApiProvider().watermarkApi.getWatermarkNum("YOUR_APP_KEY", DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()))
    }

    /** The activity the home page started next, once the parse answered. */
    private fun startedFrom(home: FragmentActivity): Intent = waitFor("the parse result screen") {
        // nextStartedActivity is null until an activity is started and removes the intent it
        // returns, so each call sees only a later start.
        shadowOf(home).nextStartedActivity
    }

    @Test
    fun pastedShareTextIsParsedPreviewedAndSavedToWorks() {
        val home = open(VestHomeFragment::class.java)
        // The link sits inside surrounding share text, so the parse has to find the URL within it.
        home.findViewById<EditText>(R.id.et_video_url).setText("看看这个视频 https://v.example.com/share/abc123 复制打开")
        home.text(R.id.btn_analysis).performClick()

        val next = startedFrom(home)
        assertEquals(AnalysisVideoFragment::class.java.name, next.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        val preview = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        // The title shown for this link is the same name later stored in the works row.
        assertEquals("v.example.com_abc123", preview.text(R.id.tv_video_title).text.toString())
        // isPlaying is turned into null while false, so the wait lasts until the shadow player
        // starts.
        waitFor("the video to play") { VideoPlayer.getInstance().isPlaying.takeIf { it } }

        preview.text(R.id.tv_btn_save_video).performClick()
        // The preview finishing marks the end of the save.
        waitFor("the save") { preview.isFinishing.takeIf { it } }
        // the newest video row of the works list
        val row = runBlocking { WaterMarkDataBase.getDataBase().getWMFileDao().getHandWMFileList(0, 0) }.first()
        assertEquals("v.example.com_abc123", row.name)
        assertEquals(1001, row.fileType)
        // The stored path starts with the server's base URL.
        assertTrue(row.path!!.startsWith(server.baseUrl()))
        // containsAll only needs types 2 and 9 to be among the events, in any order.
        assertTrue(events.containsAll(listOf(2, 9)))
        assertTrue(ShadowToast.showedToast("保存成功"))
    }

    @Test
    fun emptyFieldTextWithoutLinkAndRefusedLinkGiveTheirToasts() {
        val home = open(VestHomeFragment::class.java)
        val field = home.findViewById<EditText>(R.id.et_video_url)
        val analyse = home.text(R.id.btn_analysis)

        // An empty field is caught before any request, so the latest toast can be checked at once.
        analyse.performClick()
        assertEquals("请输入视频地址~", ShadowToast.getTextOfLatestToast())

        field.setText("这段话里没有链接")
        // One second of looper time lets any work posted or delayed by the text change run before
        // the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        analyse.performClick()
        assertEquals("解析视频地址不能为空", ShadowToast.getTextOfLatestToast())

        // The link has no share path, so the server refuses it; the failure toast comes from a
        // network thread, so the test waits for it, and no activity is started.
        field.setText("https://v.example.com/")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        analyse.performClick()
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast().takeIf { it == "解析失败，请重新试试~" } }
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun supportedLinkOnTheClipboardIsOfferedOnResume() {
        // The clipboard is filled before the page opens, so the link is already there when the
        // page resumes.
        val app = RuntimeEnvironment.getApplication()
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("share", "复制打开 https://www.kuaishou.com/short-video/k42"))
        val home = open(VestHomeFragment::class.java)
        // ContainerActivity holds this one fragment, and single() fails if it holds any other.
        val page = home.supportFragmentManager.fragments.single()
        val prompt = waitFor("the clipboard prompt") {
            // The prompt is a DialogFragment in the page's child manager; its dialog stays null
            // until it is created, which keeps waitFor polling.
            page.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        }
        prompt.findViewById<View>(R.id.tv_btn_analysis).performClick()
        val next = startedFrom(home)
        // The parsed result travels in the arguments bundle under intent_analysis_video_bean.
        val bundle = next.getBundleExtra(ContainerActivity.EXTRA_ARGUMENTS)!!
        assertNotNull(bundle.getParcelable<android.os.Parcelable>("intent_analysis_video_bean"))
    }

    @Test
    fun leavingHomeBeforeTheClipboardCheckLeavesNoCheckBehind() {
        // Creates the home activity and tears it down at once, then runs a second of looper time;
        // the test passes as long as nothing still posted for the destroyed page throws.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, VestHomeFragment::class.java.name)
        Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun dailySignInAddsToTheCountOnce() {
        // Counts are compared before and after, so the test does not depend on the server's
        // starting value.
        val before = freeCount().apiNum
        val home = open(VestHomeFragment::class.java)
        val page = home.supportFragmentManager.fragments.single()
        // Opens the sign-in dialog again on each call and returns the last DialogFragment whose
        // dialog is showing, since an earlier one may still be in the manager.
        fun signDialog(): android.app.Dialog {
            home.text(R.id.tv_sign_reward).performClick()
            return waitFor("the sign-in dialog") {
                page.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }?.dialog
            }
        }

        signDialog().findViewById<TextView>(R.id.tv_tomorrow).performClick()
        // showedToast, not the latest toast: a view model an earlier test class left on EventBus may toast after the 3002
        waitFor("the reward") { ShadowToast.showedToast("领取成功").takeIf { it } }
        // The first claim adds exactly one to the count.
        assertEquals(before + 1, freeCount().apiNum)

        val again = signDialog()
        assertEquals("今日已签到", again.findViewById<TextView>(R.id.tv_sign_status).text.toString())
        again.findViewById<TextView>(R.id.tv_tomorrow).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second claim on the same day leaves the count at before + 1, and the server reports
        // the device as signed.
        assertEquals(before + 1, freeCount().apiNum)
        assertTrue(freeCount().isSign)
    }

    /** Taps tab [index] of the main screen. */
    private fun FragmentActivity.tab(index: Int) {
        // Clicks the tab's indicator view; idle then runs the fragment work of the tab change.
        findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The main screen's page of type [T]. */
    private inline fun <reified T : Fragment> FragmentActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun saveWhileTheMainScreenIsStoppedShowsTheWorksTabWithTheRowOnReturn() {
        // setup runs create, start and resume, so the home tab with its link field is showing.
        val controller = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<EditText>(R.id.et_video_url).setText("https://v.example.com/share/stop1")
        main.text(R.id.btn_analysis).performClick()
        val preview = Robolectric.buildActivity(ContainerActivity::class.java, startedFrom(main)).setup().get()
        // Saving while main is stopped checks that the result still reaches the works tab once
        // main returns.
        controller.pause().stop() // the preview covers the main screen
        preview.text(R.id.tv_btn_save_video).performClick()
        waitFor("the save") { preview.isFinishing.takeIf { it } }
        // Back to resumed; idle runs whatever was posted while main was stopped.
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val works = main.page<VestWorksFragment>()
        assertFalse(works.isHidden)
        assertTrue(main.page<VestHomeFragment>().isHidden)
        // The works page holds one list fragment per type, and workListType 0 is the video list.
        val videos = works.childFragmentManager.fragments.filterIsInstance<VestWorkListFragment>()
            .single { it.viewModel.workListType == 0 }.binding.recyclerView
        // RecyclerView gets no layout pass by itself here, so each poll measures and lays it out
        // at 1080 by 1920 until its first row exists.
        val row = waitFor("the saved row") {
            videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            videos.layout(0, 0, 1080, 1920)
            videos.getChildAt(0)
        }
        assertEquals("v.example.com_stop1", row.findViewById<TextView>(R.id.tv_show_file_name).text.toString())
        // Tab 0 hides works and tab 1 shows it again, so the tab bar still controls visibility
        // after the return.
        main.tab(0)
        assertTrue(works.isHidden)
        main.tab(1)
        assertFalse(works.isHidden)
        controller.pause().stop().destroy()
    }

    @Test
    fun createOnAnEmptyWorksPageOpensTheHomeTab() {
        // Cleared on the IO dispatcher because Room rejects clearAllTables on the main thread; the
        // works page then opens empty.
        runBlocking(Dispatchers.IO) { WaterMarkDataBase.dataBase.clearAllTables() }
        val controller = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        val main = controller.get()
        main.tab(1)
        // The button can exist before its listener is set, so the wait holds until
        // hasOnClickListeners is true.
        val create = waitFor("the empty page's button") {
            main.findViewById<TextView>(R.id.tv_handle_create)?.takeIf { it.hasOnClickListeners() }
        }
        assertEquals("去创建", create.text.toString())
        create.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // currentTab 0 is the home tab, as in setUp.
        assertEquals(0, NewMainActivity.currentTab)
        assertFalse(main.page<VestHomeFragment>().isHidden)
        controller.pause().stop().destroy()
    }
}
