/*
 * Tests the photo-set watermark page from the user's side: opened through
 * NetPhotoWaterMarkFragment.start into a ContainerActivity, a link typed into the field and the
 * analysis button pressed, with a StubServer answering. MediaStoreProvider, registered in the save
 * test, takes the images the page writes so their files can be counted. waitFor drives the main
 * looper and the clock by hand while OkHttp, Glide and Room reply on their own threads. The tests
 * cover a parsed link shown in the banner, a save by a signed-in user with one free use that also
 * updates the works tab, a save with no free use, and two refused inputs.
 */
package com.bririvik.vedioclean.photo

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.main.AppPrefs
import com.bririvik.stub.server.StubServer
import app.main.WatermarkApi
import com.bririvik.vedioclean.module.works.VestWorksFragment
import com.bririvik.vedioclean.module.works.list.VestWorkListFragment
import com.welsalia.base.util.DeviceUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.LoginChannel
import org.koin.java.KoinJavaComponent
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.module.vip.VipFragment
import com.bririvik.vedioclean.module.works.NetPhotoWaterMarkFragment
import com.bumptech.glide.Glide
import com.welsalia.base.arch.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The photo-set page as a user meets it: opened with no bundle, link typed into the field, the stand-in server answering. */
@RunWith(RobolectricTestRunner::class)
class NetPhotoScreenTest {

    /** The device's media store: each inserted image gets its own file. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * One entry per insert; a row's position plus one is the id in the URI that insert
         * returns.
         */
        val rows = mutableListOf<ContentValues>()
        /**
         * Created on each access if absent, under the app's files directory.
         */
        val dir: File get() = File(context!!.filesDir, "media-store").apply { mkdirs() }

        override fun onCreate() = true
        @Synchronized
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.add(values!!)
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        /**
         * Maps the id back to row id minus 1 and opens a file named id_displayName, so two images
         * with the same display name still get separate files; the mode string decides read or
         * write.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val id = ContentUris.parseId(uri)
            val name = synchronized(this) { rows[id.toInt() - 1].getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }
            return ParcelFileDescriptor.open(File(dir, "${id}_$name"), ParcelFileDescriptor.parseMode(mode))
        }
        /**
         * The tests check only inserted rows and their files, so queries give no cursor and delete
         * and update touch no rows.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private lateinit var server: StubServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A fresh server for each test, its base URLs written to system properties.
        server = StubServer()
        server.start()
        server.applyToSystemProperties()
        // Storage permissions are granted up front so no permission prompt stands in the way of
        // saving.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Room refuses clearAllTables on the main thread, so it runs on a thread that is joined
        // before the test starts; the works list then starts empty.
        Thread { WaterMarkDataBase.dataBase.clearAllTables() }.apply { start(); join() }
    }

    @After
    fun tearDown() {
        // Glide is a singleton, so it is reset between tests; the signed-in user is cleared too,
        // since the save test logs in.
        Glide.tearDown()
        server.stop()
        AhzyGlobalLiveData.oAhzyUserLiveData.value = null
    }

    /**
     * Runs the main looper's due tasks (a bounded number: the loading dialog's endless rotation keeps scheduling
     * frames), letting OkHttp, Glide and Room answer on their threads, until [done] holds.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Each round moves the clock one 16 ms frame, runs at most 200 due tasks so a
        // self-rescheduling animation cannot hold the loop, checks done, then sleeps 10 ms for
        // other threads; after 15 s it fails, naming what it waited for.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            var n = 0
            while (!looper.isIdle && n++ < 200) looper.runOneTask()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Opens the page the way the home card does: NetPhotoWaterMarkFragment.start with no bundle. */
    private fun openPage(): Pair<FragmentActivity, NetPhotoWaterMarkFragment> {
        // The page is started from a plain caller; its recorded intent is replayed into a
        // ContainerActivity, and single fails unless exactly one page fragment is inside.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NetPhotoWaterMarkFragment.start(caller)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<NetPhotoWaterMarkFragment>().single()
    }

    /**
     * Sets the field and presses the analysis button, as a user would.
     */
    private fun parse(page: NetPhotoWaterMarkFragment, text: String) {
        page.binding.editContent.setText(text)
        page.binding.btnAnalysis.performClick()
    }

    private fun parsed(page: NetPhotoWaterMarkFragment) {
        // A photo-set link; the result is ready once analysisData is set.
        parse(page, "https://p.example.com/note/xyz?share=1")
        waitFor("the parse result") { page.viewModel.analysisData.value != null }
    }

    /**
     * Null when no toast has been shown.
     */
    private fun latestToast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun photoLinkParsesAndTheBannerShowsTheServersImages() {
        val (_, page) = openPage()
        parsed(page)

        val content = page.viewModel.analysisData.value!!.content
        // The server answers with three images, each under its base URL.
        assertEquals(3, content.images.size)
        assertTrue(content.images.all { it.startsWith(server.baseUrl()) })
        // The title joins the host p.example.com and the path's xyz with an underscore.
        waitFor("the title line") { page.view!!.showsText("p.example.com_xyz") }
        // The banner's first child is its ViewPager, with one page per image.
        val pager = page.binding.banner.getChildAt(0) as ViewPager
        assertEquals(3, pager.adapter!!.count)
        waitFor("the first image drawn") { (pager.getChildAt(0) as ImageView).drawable != null }
    }

    @Test
    fun savingAsASignedInUserSpendsTheLastFreeUseAndListsTheSetOnTheWorksPhotoPage() {
        // Registered under the authority media, which is MediaStore's, so the page's inserts land
        // in this provider.
        val store = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val device = DeviceUtils.getDeviceId(app)
        // Signs in on the WeChat channel with the device ID; the next call lowers the server's
        // count so that, as waited for below, one free use remains.
        runBlocking { AhzyLib.login(app, LoginChannel.WECHAT, device) }
        runBlocking { KoinJavaComponent.get<WatermarkApi>(WatermarkApi::class.java).deleteWatermarkNum("YOUR_API_TOKEN", device, 2) }
        // The works tab is open behind the page (as in the main screen): the save's events reload it and select its photo page.
        val works = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, VestWorksFragment::class.java.name)).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<VestWorksFragment>().single()
        val (activity, page) = openPage()
        // Loads the count into AppPrefs before parsing, so the save sees one free use.
        page.viewModel.loadWaterMarkNum()
        waitFor("the server's free count") { AppPrefs.getAnalysisVideoNum(app) == 1 }
        parsed(page)

        page.view!!.findViewWithText("保存图集").performClick()
        // The save ends by finishing the page's activity.
        waitFor("the save to end") { activity.isFinishing }

        assertEquals("保存成功", latestToast())
        // One non-empty file per image, all three, and every row in Pictures.
        assertEquals(3, store.dir.listFiles()!!.count { it.length() > 0 })
        assertTrue(store.rows.all { it.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) == "Pictures" })
        // Spending the use drops the count from 1 to 0.
        waitFor("the count refreshed") { AppPrefs.getAnalysisVideoNum(app) == 0 }

        // The works tab moves to its third page, index 2, where the list of type 2 shows the saved
        // set, named from the page's prefix and the title.
        assertEquals(2, works.binding.viewpager.currentItem)
        val photos = works.childFragmentManager.fragments.filterIsInstance<VestWorkListFragment>()
            .single { it.viewModel.workListType == 2 }
        waitFor("the set listed") { photos.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("图集去水印_p.example.com_xyz", photos.viewModel.dataList.single().name)
    }

    @Test
    fun saveWithNoFreeUseLeftOpensTheVipPage() {
        val (activity, page) = openPage()
        parsed(page)

        page.view!!.findViewWithText("保存图集").performClick()
        // One idle is all this path is given; with no sign-in and no count loaded, the save is
        // refused with a toast and the VIP page is started in ContainerActivity.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("会员享无限次去水印", latestToast())
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(VipFragment::class.java.name, next.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
    }

    @Test
    fun anEmptyFieldOrAVideoLinkGivesItsToast() {
        val (_, page) = openPage()
        // An empty field is refused at once, with no wait.
        parse(page, "")
        assertEquals("请输入要解析的、合法的链接地址~", latestToast())

        // A video link is refused only after a wait, and no result is kept.
        parse(page, "https://v.douyin.com/abc123")
        waitFor("the refusal toast") { latestToast() == "解析失败，请重新输入有效的图片集链接地址~" }
        assertEquals(null, page.viewModel.analysisData.value)
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case, so
     * showsText and findViewWithText match substrings.
     */
    private fun android.view.View.viewsWithText(text: String) =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }

    private fun android.view.View.showsText(text: String) = viewsWithText(text).isNotEmpty()

    /**
     * Returns the first match, or fails naming the text that no view shows.
     */
    private fun android.view.View.findViewWithText(text: String) =
        viewsWithText(text).firstOrNull() ?: throw AssertionError("no view shows \"$text\"")
}
