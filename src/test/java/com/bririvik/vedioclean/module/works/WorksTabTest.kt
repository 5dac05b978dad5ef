/*
 * Drives the works tab end to end under Robolectric. Rows are written straight through the Room
 * DAO, and the tab is opened inside ContainerActivity. Assertions go through clicks on the real
 * views, dialogs, toasts, recorded intents and the DAO again. Every test starts a StubServer,
 * points the app at it through system properties and empties the database first, so rows saved by
 * one test are gone before the next. Room and OkHttp answer on other threads, so the helpers poll
 * with waitFor instead of relying on a single looper idle.
 */
package com.bririvik.vedioclean.module.works

import android.Manifest
import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.main.AppPrefs
import app.main.WatermarkApi
import com.bririvik.stub.server.StubServer
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.module.vip.VipFragment
import com.bririvik.vedioclean.module.works.list.VestWorkListFragment
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.base.util.DeviceUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.LoginChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The works tab as a user meets it: rows saved through the app's Room DAO, clicks on the real views. */
@RunWith(RobolectricTestRunner::class)
class WorksTabTest {

    private lateinit var server: StubServer
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks WaterMarkDataBase for its DAO rather than keeping one from an
     * earlier test.
     */
    private val dao get() = WaterMarkDataBase.dataBase.getWMFileDao()

    @Before
    fun setUp() {
        server = StubServer()
        server.start()
        server.applyToSystemProperties()
        // Room refuses clearAllTables on the main thread, hence the IO dispatcher; runBlocking
        // still waits for it to finish before any test saves rows.
        runBlocking(Dispatchers.IO) { WaterMarkDataBase.dataBase.clearAllTables() }
        // currentPosition is static on VestWorksFragment, so without this reset a value left by an
        // earlier test would survive into this one.
        VestWorksFragment.currentPosition = 0
    }

    @After
    fun tearDown() {
        server.stop()
        // The last test logs a user in; clearing the global user keeps later tests from starting
        // with that login.
        AhzyGlobalLiveData.oAhzyUserLiveData.value = null
    }

    private fun save(name: String, path: String, resType: Int): WMFileEntity {
        // Size, date and the trailing 1001 are the same for every row, so only name, path and
        // resType tell rows apart; the id starts null for the DAO to assign.
        val row = WMFileEntity(null, name, name, path, "1.00M", "2024-05-01 10:00:00", resType, 1001)
        // The id the DAO hands back is stored on the row so a test can later check that a rename
        // kept the same row.
        row.id = runBlocking { dao.insert(row) }
        return row
    }

    /**
     * Runs the main looper's due tasks (a bounded number: the loading dialog's endless rotation keeps scheduling
     * frames) and lets Room's and OkHttp's threads answer, until [done] holds.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // The deadline is ten seconds of wall-clock time. Each pass runs at most 200 looper tasks,
        // checks done, then sleeps 10 ms so other threads can post their results.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            var n = 0
            // isIdle is rechecked before every task, so a quiet looper goes straight to the check.
            while (!looper.isIdle && n++ < 200) looper.runOneTask()
            if (done()) return
            Thread.sleep(10)
        }
        // Reaching here means done never held within ten seconds; the label says what was awaited.
        throw AssertionError("timed out waiting for $what")
    }

    private fun openWorks(): Pair<FragmentActivity, VestWorksFragment> {
        val intent = Intent(app, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, VestWorksFragment::class.java.name)
        // setup() takes the activity through create, start, resume and visible, so the fragment
        // named by the extra is attached before the lookup below.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // single() fails the test if the container holds no VestWorksFragment or more than one.
        val works = activity.supportFragmentManager.fragments.filterIsInstance<VestWorksFragment>().single()
        return activity to works
    }

    /**
     * Picks the pager page whose view model has the given list type. The tests use 0 for video
     * rows and 1 for audio rows, matching the resType passed to save.
     */
    private fun page(works: VestWorksFragment, type: Int): VestWorkListFragment =
        works.childFragmentManager.fragments.filterIsInstance<VestWorkListFragment>()
            .single { it.viewModel.workListType == type }

    /** The page's row views once laid out, waiting for [count] rows. */
    private fun rows(list: VestWorkListFragment, count: Int): List<View> {
        val rv = list.binding.recyclerView
        waitFor("$count rows") {
            // Each poll measures and lays the list out at a fixed 1080 by 1920, so data delivered
            // since the last pass turns into child views before they are counted.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            // Both counts must match: the adapter can know the rows before the RecyclerView has
            // child views for them, and findViewHolderForAdapterPosition below needs those views.
            rv.adapter!!.itemCount == count && rv.childCount == count
        }
        return (0 until count).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Only the file-name text is read, so rows are identified by the name given to save.
     */
    private fun names(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.tv_show_file_name).text.toString() }

    @Test
    fun pagesListSavedRowsByTypeNewestFirst() {
        // Rows are saved in the order v1, a1, v2. The video page expecting v2 before v1 means
        // newest first, and the audio row must stay off that page.
        save("视频一", "/sdcard/v1.mp4", 0)
        save("音频一", "/sdcard/a1.mp3", 1)
        save("视频二", "/sdcard/v2.mp4", 0)
        val (_, works) = openWorks()

        assertEquals(listOf("视频二", "视频一"), names(rows(page(works, 0), 2)))
        works.binding.tab.getTabAt(1)!!.view.performClick()
        // Idling runs the work posted by the tab click before the pager's current item is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, works.binding.viewpager.currentItem)
        assertEquals(listOf("音频一"), names(rows(page(works, 1), 1)))
        assertEquals("视频", works.binding.tab.getTabAt(0)!!.text)
    }

    @Test
    fun renameRefusesAnEmptyNameAndUpdatesTheRow() {
        val row = save("原名", "/sdcard/v1.mp4", 0)
        val (_, works) = openWorks()
        val item = rows(page(works, 0), 1)[0]
        item.findViewById<View>(R.id.iv_handle_more).performClick()
        // The more button opens the row's inline action panel; the rename entry is clicked from
        // inside it next.
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.layout_handle_cont).visibility)
        item.findViewById<View>(R.id.layout_handle_reset).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请输入新名称！", ShadowToast.getTextOfLatestToast())
        // An empty name is refused with a toast while the dialog stays open, so the same dialog is
        // reused for the second attempt.
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.edit_name).setText("我的视频")
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        // Renaming completes off the click, so the DAO is polled until its single row carries the
        // new name.
        waitFor("renamed row") { runBlocking { dao.getHandWMFileList(0, 0) }.single().name == "我的视频" }
        // Same id as saved: the rename updated the existing row instead of deleting it and
        // inserting a new one.
        assertEquals(row.id, runBlocking { dao.getHandWMFileList(0, 0) }.single().id)
        waitFor("renamed row shown") { names(rows(page(works, 0), 1)) == listOf("我的视频") }
        waitFor("dialog closed") { !dialog.isShowing }
    }

    @Test
    fun multiSelectDeletesOnlyTheCheckedRows() {
        save("一", "/sdcard/1.mp4", 0)
        save("二", "/sdcard/2.mp4", 0)
        save("三", "/sdcard/3.mp4", 0)
        val (_, works) = openWorks()
        val list = page(works, 0)
        rows(list, 3)
        // The toggle puts the tab into multi-select: its label flips to 取消 and the page's card
        // view becomes visible.
        works.binding.tvManagerState.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("取消", works.binding.tvManagerState.text.toString())
        assertEquals(View.VISIBLE, list.binding.cardView.visibility)
        val shown = rows(list, 3)
        assertEquals(View.VISIBLE, shown[0].findViewById<View>(R.id.iv_checked_state).visibility)
        shown[0].findViewById<View>(R.id.iv_checked_state).performClick()
        // rows is called again so the list is laid out after the mode change. Rows one and three
        // end up checked and the middle one does not.
        rows(list, 3)[2].findViewById<View>(R.id.iv_checked_state).performClick()

        list.binding.root.findViewById<View>(R.id.tv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        // Deletion may finish after the click returns, so the DAO is polled until one row is left.
        waitFor("rows deleted") { runBlocking { dao.getHandWMFileList(0, 0) }.size == 1 }
        assertEquals(listOf("二"), names(rows(list, 1)))
        // Once rows are deleted, the toggle label returns to 多选 and the card hides, so the tab
        // leaves multi-select on its own.
        waitFor("toggle reset") { works.binding.tvManagerState.text.toString() == "多选" }
        assertEquals(View.GONE, list.binding.cardView.visibility)
    }

    @Test
    fun videoRowOpensThePlayerWithItsPathAndAudioRowPlays() {
        // Sixteen zero bytes are enough because the shadow player takes its duration from the
        // media info registered below, not from the file.
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        save("本地视频", video.absolutePath, 0)
        val audio = File(app.filesDir, "voice.mp3").apply { writeBytes(ByteArray(16)) }
        save("配音", audio.absolutePath, 1)
        // MediaInfo(10_000, 0) describes a 10-second clip with no preparation delay, keyed by the
        // same path the row stores.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.absolutePath), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val (activity, works) = openWorks()

        rows(page(works, 0), 1)[0].findViewById<View>(R.id.layout_thumb).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(LookVideoActivity::class.java.name, play.component!!.className)
        val player = Robolectric.buildActivity(LookVideoActivity::class.java, play).setup().get()
        // The player screen's view model gets the row's path and name from the intent the works
        // tab started.
        assertEquals(video.absolutePath, player.viewModel.path)
        assertEquals("本地视频", player.viewModel.title)

        works.binding.tab.getTabAt(1)!!.view.performClick()
        rows(page(works, 1), 1)[0].findViewById<View>(R.id.layout_thumb1).performClick()
        val open = shadowOf(activity).nextStartedActivity
        // This is registered before setup() below so the shadow player has timing for this path
        // when the screen prepares it. 65 000 ms reads as 01:05 on the total-time label.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.absolutePath), ShadowMediaPlayer.MediaInfo(65_000, 0))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val audioController = Robolectric.buildActivity(ContainerActivity::class.java, open).setup()
        val audioPage = audioController.get()
        val fragment = audioPage.supportFragmentManager.fragments.filterIsInstance<AudioResultFragment>().single()
        fragment.binding.ivHandlePlay.performClick()
        assertEquals("01:05", fragment.binding.tvCountTime.text.toString())
        // Advancing the looper clock by three seconds moves the shadow player to about 3 000 ms.
        // The current time then reads 00:03 and the seek bar sits between 3 000 and 3 999.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        waitFor("time advances") { fragment.binding.tvCurrentTime.text.toString() == "00:03" }
        assertTrue(fragment.binding.speedSeek.progress in 3000 until 4000)
        // The fragment keeps its player in a private field, which is read by reflection only to
        // check its state after teardown.
        val mediaPlayer = AudioResultFragment::class.java.getDeclaredField("mediaPlayer")
            .apply { isAccessible = true }.get(fragment) as MediaPlayer
        audioController.pause().stop().destroy()
        // END is the state MediaPlayer.release() leaves behind, so destroying the screen released
        // the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).state)
    }

    @Test
    fun saveSpendsTheLastFreeUseWritesTheFileThenOpensVip() {
        val api = KoinJavaComponent.get<WatermarkApi>(WatermarkApi::class.java)
        val body = "{\"url\":\"https://v.douyin.com/abc123\"}".toRequestBody("application/json".toMediaType())
        // The stub server answers the parse request, and the URL it returns becomes the saved
        // row's path.
        val url = runBlocking { api.getWatermarkUrl(body, "sign", "1") }!!.content!!.url!!
        save("抖音_abc123", url, 0)
        AppPrefs.setAnalysisVideoNum(app, 1)
        // The same device id is used for the login and for both server-side count calls, so the
        // server sees one identity throughout.
        val device = DeviceUtils.getDeviceId(app)
        runBlocking { AhzyLib.login(app, LoginChannel.WECHAT, device) }
        runBlocking { api.deleteWatermarkNum("YOUR_APP_KEY", device, 2) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (activity, works) = openWorks()
        val item = rows(page(works, 0), 1)[0]

        item.findViewById<View>(R.id.layout_handle_share).performClick()
        waitFor("saved") { ShadowToast.showedToast("已保存至相册") }
        // Exactly one file must be in the video directory after the first share.
        val saved = File(com.bririvik.vedioclean.util.StoragePaths.getVideoDir(activity)).listFiles()!!.single()
        assertEquals(5338L, saved.length())
        // The copy is also registered with MediaStore: the last insert goes to the primary
        // external video table under the file's own name.
        val insert = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), insert.uri)
        assertEquals(saved.name, insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // After the first save the server's count for this device reads 0, and the second share
        // below then ends on the VIP page.
        assertEquals(0, runBlocking { api.getWatermarkNum("YOUR_APP_KEY", device) }.apiNum)

        // Clearing the recorded starts means nextStartedActivity below can only be what the second
        // share opened.
        shadowOf(activity).clearNextStartedActivities()
        item.findViewById<View>(R.id.layout_handle_share).performClick()
        waitFor("VIP page") { ShadowToast.showedToast("会员享无限次去水印") }
        val vip = shadowOf(activity).nextStartedActivity
        // The VIP screen is ContainerActivity hosting VipFragment, so the check reads the fragment
        // extra rather than the component.
        assertEquals(VipFragment::class.java.name, vip.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
    }
}
