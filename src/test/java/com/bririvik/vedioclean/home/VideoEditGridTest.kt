/*
 * Runs the home grid's third item through the whole flow in Robolectric: the picker reads a
 * one-row MediaStore video table from VideoTable, the editor's export copies the sample video, and
 * the works video list shows the copy. A second test holds the database in a transaction to check
 * that the reload event comes only after the export's row is stored. The companion's video file is
 * set in setUp and read by both the provider and the probe.
 */
package com.bririvik.vedioclean.home

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririvik.stub.server.StubServer
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.module.home.VestHomeFragment
import com.bririvik.vedioclean.module.main.NewMainActivity
import com.bririvik.vedioclean.module.works.VestWorksFragment
import com.bririvik.vedioclean.module.works.list.VestWorkListFragment
import com.bririvik.vedioclean.util.FileSizeUtils
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** The home grid's edit tools: pick a video in the editor kit, export it, and the copy is listed on the works video page. */
@RunWith(RobolectricTestRunner::class)
class VideoEditGridTest {

    /** MediaStore's video table holding the one sample video. */
    class VideoTable : ContentProvider() {
        /**
         * Returning true lets the provider count as created.
         */
        override fun onCreate() = true
        /**
         * Every query returns one row, whatever the selection or sort: each requested column gets
         * the sample video's value and unknown columns get null. A projection is required, since a
         * null one throws at projection!!.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(projection!!.map {
                    when (it) {
                        MediaStore.Video.Media._ID -> 1L
                        MediaStore.Video.Media.DISPLAY_NAME -> video.name
                        MediaStore.Video.Media.DATA -> video.path
                        // The duration is fixed at 4000 ms, while SIZE is the real byte count of
                        // the copied file.
                        MediaStore.Video.Media.DURATION -> 4_000L
                        MediaStore.Video.Media.SIZE -> video.length()
                        else -> null
                    }
                }.toTypedArray())
            }
        /**
         * Nothing can be written: insert returns null, and delete and update report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Set in each setUp before the provider is registered; VideoTable and ReloadProbe read it
         * because they hold no test instance.
         */
        lateinit var video: File
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer()
    /**
     * Built per test instance; each test calls setup on it, and tearDown takes it through pause,
     * stop and destroy.
     */
    private val main = Robolectric.buildActivity(NewMainActivity::class.java)
    private val probe = ReloadProbe()

    @Before
    fun setUp() {
        server.start()
        server.applyToSystemProperties()
        // Each test starts with no works rows, so the first row found later is the export's.
        runBlocking(Dispatchers.IO) { WaterMarkDataBase.dataBase.clearAllTables() }
        video = File(app.cacheDir, "sample.mp4")
        // The sample ships as a test resource and is copied to the cache dir, so the provider can
        // report a real path and size.
        javaClass.getResourceAsStream("/com/bririvik/stub/server/media/sample.mp4")!!.use { input ->
            video.outputStream().use { input.copyTo(it) }
        }
        // Registered under MediaStore.AUTHORITY, so MediaStore queries reach VideoTable.
        Robolectric.setupContentProvider(VideoTable::class.java, MediaStore.AUTHORITY)
        // Granting storage access up front lets permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        NewMainActivity.currentTab = 0
    }

    @After
    fun tearDown() {
        main.pause().stop().destroy() // its view model leaves EventBus
        EventBus.getDefault().unregister(probe)
        server.stop()
    }

    @Test
    fun thirdGridItemPicksExportsAndListsTheCopyOnTheWorksVideoPage() {
        val main = main.setup().get()
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<VestHomeFragment>().single()

        tapGridItem(home, 2)
        // The first pick is cancelled with no data, which must start nothing.
        val backedOut = shadowOf(main).nextStartedActivity
        assertEquals(MediaPickActivity::class.java.name, backedOut.component!!.className)
        shadowOf(main).receiveResult(backedOut, Activity.RESULT_CANCELED, null)
        idle()
        assertNull("backing out of the picker changes nothing", shadowOf(main).nextStartedActivity)

        tapGridItem(home, 2)
        val pick = shadowOf(main).nextStartedActivity
        // The picker runs as its own activity; its result code and intent are then handed back to
        // main as if it had finished.
        val picker = Robolectric.buildActivity(MediaPickActivity::class.java, pick).setup().get()
        val list = picker.window.decorView.allViews().filterIsInstance<RecyclerView>().single()
        // layoutChildren sizes the list on each poll so its first row gets bound.
        val row = waitFor("the picker's list") { list.layoutChildren(); list.getChildAt(0) }
        assertTrue((row as TextView).text.startsWith("sample.mp4"))
        row.performClick()
        shadowOf(main).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()

        val edit = shadowOf(main).nextStartedActivity
        assertEquals(VideoClipsActivity::class.java.name, edit.component!!.className)
        val editor = Robolectric.buildActivity(VideoClipsActivity::class.java, edit).setup().get()
        // The export button is the single TextView under the window with this label.
        editor.window.decorView.allViews().filterIsInstance<TextView>().single { it.text == "导出" }.performClick()
        waitFor("the export") { editor.isFinishing.takeIf { it } }

        // Waited for, since the works fragment may not exist right after the export.
        val works = waitFor("the works tab") {
            main.supportFragmentManager.fragments.filterIsInstance<VestWorksFragment>().firstOrNull()
        }
        val videos = works.childFragmentManager.fragments.filterIsInstance<VestWorkListFragment>()
            .single { it.viewModel.workListType == 0 }.binding.recyclerView
        val item = waitFor("the exported row") { videos.layoutChildren(); videos.getChildAt(0) }
        val name = item.findViewById<TextView>(R.id.tv_show_file_name).text.toString()
        // The name must start with a fixed prefix; the full name is the failure message.
        assertTrue(name, name.startsWith("视频剪辑_VideoEdit_"))
        // The table was cleared in setUp, so the first row of the unpaged list is the export's.
        val copy = File(runBlocking(Dispatchers.IO) { WaterMarkDataBase.dataBase.getWMFileDao().getHandWMFileList() }.first().path)
        assertEquals(video.length(), copy.length())
        assertEquals(FileSizeUtils.getFileSize(copy.path), item.findViewById<TextView>(R.id.tv_file_size).text.toString())
        // After the export the main screen is on tab 1, the works tab.
        assertEquals(1, NewMainActivity.currentTab)
    }

    /** Notes whether the export's row is stored when the reload event (2) arrives. */
    class ReloadProbe {
        /**
         * Null until an event of type 2 arrives, then whether a row with the sample's path existed
         * at that moment.
         */
        var rowAtReload: Boolean? = null

        @Subscribe
        fun onEvent(event: BaseEvent<String>) {
            // Queried on the IO dispatcher because Room rejects main-thread queries and the event
            // may be delivered on the main thread.
            if (event.type == 2) rowAtReload = runBlocking(Dispatchers.IO) { WaterMarkDataBase.dataBase.getWMFileDao().getHandWMFileList() }.any { it.path == video.path }
        }
    }

    @Test
    fun anExportAsksForTheReloadOnlyOnceItsRowIsStored() {
        main.setup()
        idle()
        EventBus.getDefault().register(probe)
        // held tells the test that the transaction is open; release lets it end.
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        // Another thread holds the database, so the export's row cannot land before it lets go.
        thread { WaterMarkDataBase.dataBase.runInTransaction { held.countDown(); release.await() } }
        // Waiting here makes sure the database is held before the event is posted.
        held.await()
        try {
            // Posts a type 70 event carrying the sample's path, the export case this test is named
            // for.
            EventBusUtils.sendEvent(BaseEvent(70, video.path))
            idle()
        } finally {
            // Released in finally, so the transaction thread ends and the row's insert can go
            // ahead even if idle throws.
            release.countDown()
        }
        // waitFor polls until the probe holds a value; true means the row was stored by the time
        // the reload arrived.
        assertTrue(waitFor("the reload") { probe.rowAtReload })
    }

    private fun tapGridItem(home: VestHomeFragment, position: Int) {
        val grid = home.binding.recyclerView
        grid.layoutChildren()
        // Nothing is scrolled, so child index equals position: index 2 is the third item.
        grid.getChildAt(position).performClick()
        idle()
    }

    private fun RecyclerView.layoutChildren() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(what: String, probe: () -> T?): T {
        // Up to 500 rounds with a 10 ms sleep each, at least 5 s of real time, before the wait
        // fails.
        repeat(500) {
            idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
