/*
 * Opens WordsToAudioFragment the way home does: its start method is called from a plain
 * FragmentActivity, and ContainerActivity is built from the Intent that was started. The test
 * object subscribes itself to the default EventBus and records every BaseEvent type. Before and
 * after each test, the database singleton held in INSTANCE is closed and cleared by reflection, so
 * the next access builds a new instance. Tests type into the text field, choose speakers through
 * the RecyclerView and poll the main looper until the page shows or saves its result.
 */
package com.bririvik.vedioclean.module.common

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bririvik.vedioclean.data.bean.CustomSpeakerBean
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.util.StoragePaths
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The words-to-audio page as home opens it: typed text, the speaker list, generate, the saved work. */
@RunWith(RobolectricTestRunner::class)
class WordsToAudioScreenTest {

    /**
     * Filled on the posting thread and read only after the page has finished.
     */
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: BaseEvent<*>) {
        events.add(event.type)
    }

    @Before
    fun setUp() {
        resetDataBase()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The test object can register itself because it has a @Subscribe method; unregistering in
        // tearDown keeps finished instances from receiving later events.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        resetDataBase()
    }

    private fun resetDataBase() {
        // Reflection reaches the cached database; if none has been created yet, the null-safe call
        // skips close().
        val field = WaterMarkDataBase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        (field.get(null) as WaterMarkDataBase?)?.close()
        field.set(null, null)
    }

    private fun openPage(): Pair<ContainerActivity, WordsToAudioFragment> {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start(caller) only records the Intent on the caller; the next line takes that Intent and
        // builds the container from it.
        WordsToAudioFragment.start(caller)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()
        return activity to activity.supportFragmentManager.fragments.single() as WordsToAudioFragment
    }

    /**
     * Runs every task already queued on the main looper without advancing its clock, unlike the
     * shared idle's 20 ms step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // Fails after 15 s; otherwise it sleeps 10 ms and idles before checking again.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun speakers(page: WordsToAudioFragment) =
        (page.binding.recycleView.adapter as CommonAdapter<CustomSpeakerBean>).currentList

    private fun clickSpeaker(page: WordsToAudioFragment, position: Int) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so !!
        // fails the test there. The wait then holds until the clicked row's selected flag is set.
        page.binding.recycleView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil("the selection") { speakers(page)[position].selected }
    }

    @Test
    fun textBoxStopsAt500Characters() {
        val (_, page) = openPage()
        val field = page.binding.etWordToAudio
        field.setText("字".repeat(500))
        field.setSelection(500)
        // Inserting one more character at the end of a full 500-character text must leave it
        // unchanged.
        field.text.insert(field.selectionStart, "多")
        assertEquals("字".repeat(500), field.text.toString())

        field.setText("")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Pasting 620 characters must stop at 500, with the counter reading 500/500.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "长".repeat(620)))
        page.binding.tvBtnPaste.performClick()
        assertEquals(500, field.text.length)
        assertEquals("500/500", page.binding.tvWordsSize.text.toString())
    }

    @Test
    fun choosingASpeakerMovesTheSelection() {
        val (_, page) = openPage()
        // The order is fixed, so position 0 is the speaker named 4 and position 1 the speaker
        // named 5.
        assertEquals(listOf("4", "5", "6", "7", "8", "11"), speakers(page).map { it.name })
        page.binding.etWordToAudio.setText("你好")
        clickSpeaker(page, 0)
        clickSpeaker(page, 1)
        assertEquals(listOf(false, true, false, false, false, false), speakers(page).map { it.selected })
        assertEquals("沉稳男声", page.binding.tvInformantName.text.toString())
    }

    @Test
    fun listenWithTheBoxClearedOnlyToasts() {
        val (_, page) = openPage()
        page.binding.etWordToAudio.setText("你好")
        clickSpeaker(page, 0)
        // The text is cleared after a speaker is chosen, so the tap reaches the empty-text check
        // with a speaker already selected.
        page.binding.etWordToAudio.setText("")
        page.binding.llListenVoice.performClick()
        idle()
        assertEquals("请输入要转声的文本内容!~", ShadowToast.getTextOfLatestToast())
        // The label stays 试听声音, so no preview started.
        assertEquals("试听声音", page.binding.tvListenVoice.text.toString())
    }

    @Test
    fun eachPreviewEndsWithTheListenButtonBack() {
        val (_, page) = openPage()
        page.binding.etWordToAudio.setText("你好")
        clickSpeaker(page, 0)
        repeat(2) {
            // Advancing the clock 1 s before each tap lets the second round check that a new
            // preview can start after the first has ended.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            page.binding.llListenVoice.performClick()
            waitUntil("the preview to start") { page.binding.tvListenVoice.text.toString() == "暂停试听" }
            waitUntil("the preview to end") { page.binding.tvListenVoice.text.toString() == "试听声音" }
        }
    }

    @Test
    fun generateWritesAWavAndSavesItToWorks() {
        val (activity, page) = openPage()
        val text = "你好，今天天气很好"
        page.binding.etWordToAudio.setText(text)
        clickSpeaker(page, 0)
        page.binding.llBtnGenerate.performClick()
        // The page finishes only after saving, so its closing is the signal to read the database.
        waitUntil("the page to close after saving") { activity.isFinishing }

        val rows: List<WMFileEntity> = runBlocking { WaterMarkDataBase.getDataBase().getWMFileDao().getHandWMFileList(1, 0) }
        assertEquals(1, rows.size)
        val row = rows[0]
        assertEquals(text, row.name)
        assertEquals(1, row.resType)
        assertEquals(1005, row.fileType)
        // containsAll, unlike the exact lists in CommonScreensTest, also allows other events.
        assertTrue(events.containsAll(listOf(2, 8)))

        val wav = File(row.path)
        // The PCM file is expected beside the WAV with the same base name.
        val pcm = File(row.path.removeSuffix(".wav") + ".pcm")
        assertTrue(pcm.length() > 0)
        // A canonical WAV header is 44 bytes, so the WAV must be exactly the PCM plus that header.
        assertEquals(pcm.length() + 44, wav.length())
        val header = ByteArray(44)
        RandomAccessFile(wav, "r").use { it.readFully(header) }
        val h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(header, 0, 4))
        // The RIFF size field counts everything after its own first 8 bytes.
        assertEquals(wav.length() - 8, h.getInt(4).toLong())
        assertEquals("WAVEfmt ", String(header, 8, 8))
        assertEquals(1, h.getShort(22).toInt())      // mono
        assertEquals(16000, h.getInt(24))
        // 32000 = 16000 samples per second × 1 channel × 2 bytes per 16-bit sample.
        assertEquals(32000, h.getInt(28))            // byte rate
        assertEquals(16, h.getShort(34).toInt())     // bits
        assertEquals("data", String(header, 36, 4))
        // The data chunk size equals the PCM length, and the data follows at offset 44.
        assertEquals(pcm.length(), h.getInt(40).toLong())
    }

    @Test
    fun generateWithAnEmptyBoxToastsAndSavesNothing() {
        val (activity, page) = openPage()
        page.binding.llBtnGenerate.performClick()
        idle()
        // This text uses a full-width ！, unlike the listen check's !, and each must match the
        // page's string exactly.
        assertEquals("请输入要转声的文本内容！~", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        val rows: List<WMFileEntity> = runBlocking { WaterMarkDataBase.getDataBase().getWMFileDao().getHandWMFileList() }
        assertTrue(rows.isEmpty())
        // The audio directory must hold no files; listFiles returns null when the directory does
        // not exist, which also passes.
        assertTrue(File(StoragePaths.getAudioDir(activity)).listFiles().isNullOrEmpty())
    }
}
