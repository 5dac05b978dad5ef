/*
 * Checks the video-to-audio and change-MD5 pages end to end under Robolectric. Before each test, a
 * sample MP4 from the test resources is copied into the cache directory. A VideoTable provider is
 * registered under MediaStore's authority, so media queries return that one file. An Events
 * listener is registered on the default EventBus to record the type of every BaseEvent posted.
 * Each test opens a page in ContainerActivity, feeds it a video through pickVideo and triggers the
 * work. It then compares the stored WMFileEntity rows, the written files and the recorded event
 * types with what it expects. The current video lives in a companion field because Robolectric
 * creates the provider and it reads the file from there.
 */
package com.bririvik.vedioclean.module.common

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.util.DurationUtils
import com.bririvik.vedioclean.util.FileSizeUtils
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.welsalia.base.arch.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.Track
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.time.Duration

/** Video to audio and change MD5, through their screens and the local video picker. */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {

    /** MediaStore's video table: one row, for [video]. */
    class VideoTable : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores uri, selection, args and sort and always returns one row whose columns follow
         * the caller's projection. The projection must therefore be non-null and name only these
         * four columns, or !! and getValue throw.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // The duration is fixed at 4_000 ms rather than read from the file, and the first test
            // expects exactly this value on screen.
            val row = mapOf<String, Any>(
                MediaStore.Video.Media.TITLE to "sample",
                MediaStore.Video.Media.DATA to video.path,
                MediaStore.Video.Media.SIZE to video.length(),
                MediaStore.Video.Media.DURATION to 4_000L
            )
            return MatrixCursor(projection).apply { addRow(projection!!.map { row.getValue(it) }) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The works events the screens post. */
    class Events {
        /**
         * Types are appended in posting order, so tests can compare the whole list, for example
         * listOf(2, 8).
         */
        val types = mutableListOf<Int>()

        /**
         * With no thread mode given, EventBus delivers on the posting thread.
         */
        @Subscribe
        fun onEvent(event: BaseEvent<*>) {
            types.add(event.type)
        }
    }

    companion object {
        /**
         * Assigned in setUp and again by the no-audio test, so the provider answers with whichever
         * file is current when the picker queries.
         */
        lateinit var video: File
    }

    private val app = RuntimeEnvironment.getApplication()
    private val listener = Events()
    private val events get() = listener.types

    @Before
    fun setUp() {
        // Granted before any page opens, so the pages' checks for these storage permissions pass
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        video = File(app.cacheDir, "sample.mp4")
        // !! makes setup fail at once if the sample is missing from the test classpath.
        javaClass.getResourceAsStream("/com/bririvik/stub/server/media/sample.mp4")!!.use { input ->
            video.outputStream().use { input.copyTo(it) }
        }
        // Registering under MediaStore.AUTHORITY routes the app's MediaStore queries to
        // VideoTable.
        Robolectric.setupContentProvider(VideoTable::class.java, MediaStore.AUTHORITY)
        // Each test instance registers its own listener and unregisters it in tearDown, so events
        // from one test never reach another.
        EventBus.getDefault().register(listener)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(listener)
    }

    /**
     * Unlike the shared waitFor, this one idles before each check, sleeps 20 ms between passes and
     * fails through assertTrue after 10 s.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun open(page: Class<*>): Activity {
        val intent = Intent(app, ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_FRAGMENT, page.name)
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    /** Taps "pick a video", taps the first video of the picker's grid and hands its answer back to [screen]. */
    private fun pickVideo(screen: Activity) {
        screen.findViewById<TextView>(R.id.tv_pick_video).performClick()
        // The page starts the picker for a result. The picker is built from that request's Intent,
        // and its result is later handed back by hand, because Robolectric does not connect the
        // two activities.
        val request = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ContainerActivity::class.java, request.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The grid can fill after setup returns, so this polls until it has a child.
        waitFor("the video grid") { grid.childCount > 0 }
        grid.getChildAt(0).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // receiveResult delivers the picker's result Intent to the page as a returned result, and
        // the idle that follows lets the page update its views.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun seconds(path: String): Double {
        // Takes the first track whose handler is soun and divides its duration by the timescale;
        // for example, 176400 units at timescale 44100 give 4.0 seconds.
        val track = MovieCreator.build(path).tracks.first { it.handler == "soun" }
        return track.duration.toDouble() / track.trackMetaData.timescale
    }

    /**
     * Pads the hex form to 32 digits, because BigInteger drops leading zeros.
     */
    private fun md5(file: File) = "%032x".format(java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(file.readBytes())))

    private fun rows(resType: Int): List<WMFileEntity> = runBlocking {
        // Reads the rows of the given resType from the app's database, blocking the test thread
        // until the query returns.
        WaterMarkDataBase.dataBase.getWMFileDao().getHandWMFileList(resType, 0)
    }

    @Test
    fun pickedVideoIsShownAndItsAudioIsSavedToWorks() {
        val screen = open(VideoToAudioFragment::class.java)
        pickVideo(screen)
        // Both labels come from the provider row, not from the file: 4_000 ms and video.length(),
        // formatted by the app's own utilities.
        assertEquals("时间：" + DurationUtils.formatDuration(4_000L), screen.findViewById<TextView>(R.id.tv_show_duration).text)
        assertEquals("大小：" + FileSizeUtils.formatFileSize(video.length()), screen.findViewById<TextView>(R.id.tv_show_size).text)

        screen.findViewById<TextView>(R.id.tv_extract_audio).performClick()
        waitFor("the saved audio") { events.contains(8) }
        // The exact list also proves that no other event was posted and that 2 came before 8.
        assertEquals(listOf(2, 8), events)
        val row = rows(1).first()
        assertEquals(1005, row.fileType)
        assertTrue(row.path, row.path.endsWith(".m4a") && File(row.path).isFile)
        // The extracted audio must last as long as the source's audio track, within 0.05 s.
        assertEquals(seconds(video.path), seconds(row.path), 0.05)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aVideoWithoutAudioGivesTheFailureToast() {
        val silent = File(app.cacheDir, "silent.mp4")
        val movie = Movie()
        // Copies only the video tracks into a new movie, giving an MP4 with no audio; assigning it
        // to video makes the provider offer this file.
        MovieCreator.build(video.path).tracks.filter { it.handler == "vide" }.forEach { movie.addTrack(it) }
        FileOutputStream(silent).use { DefaultMp4Builder().build(movie).writeContainer(it.channel) }
        video = silent
        // Counts the rows before the attempt, so the last assertion proves the failure saved
        // nothing.
        val saved = rows(1).size
        val screen = open(VideoToAudioFragment::class.java)
        screen.findViewById<TextView>(R.id.tv_extract_audio).performClick()
        assertEquals("请先选择视频文件~", ShadowToast.getTextOfLatestToast())

        pickVideo(screen)
        screen.findViewById<TextView>(R.id.tv_extract_audio).performClick()
        waitFor("the failure") { screen.isFinishing }
        // One more idle lets the toast that comes with the finish appear before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("音频提取失败, errCode :3004", ShadowToast.getTextOfLatestToast())
        assertEquals(saved, rows(1).size)
    }

    @Test
    fun changedCopyHasANewMd5AndIsSavedToWorks() {
        val screen = open(ChangeVideoMd5Fragment::class.java)
        screen.findViewById<TextView>(R.id.tv_handle_md5).performClick()
        assertEquals("请先选择视频文件~", ShadowToast.getTextOfLatestToast())

        val sourceMd5 = md5(video)
        pickVideo(screen)
        val before = screen.findViewById<TextView>(R.id.tv_before_md5)
        waitFor("the source MD5") { before.text.isNotEmpty() }
        assertEquals("视频原MD5：$sourceMd5", before.text)

        screen.findViewById<TextView>(R.id.tv_handle_md5).performClick()
        val after = screen.findViewById<TextView>(R.id.tv_after_md5)
        waitFor("the new MD5") { after.text.isNotEmpty() }
        // The output path is read from the fragment's view model, because the screen shows only
        // the hashes.
        val page = (screen as ContainerActivity).supportFragmentManager.fragments[0] as ChangeVideoMd5Fragment
        val copy = File(page.viewModel.outputPath.value!!)
        assertEquals("修改后MD5：${md5(copy)}", after.text)
        assertNotEquals(sourceMd5, md5(copy))
        // The source hash is unchanged, so the page writes a changed copy and leaves the original
        // as it was.
        assertEquals(sourceMd5, md5(video))

        screen.findViewById<TextView>(R.id.tv_handle_save).performClick()
        waitFor("the saved copy") { events.contains(9) }
        assertEquals(listOf(2, 9), events)
        // The copy is stored with resType 0 and fileType 5555, where extracted audio uses 1 and
        // 1005.
        val row = rows(0).first()
        assertEquals(copy.path, row.path)
        assertEquals(5555, row.fileType)
        assertTrue(screen.isFinishing)
    }
}
