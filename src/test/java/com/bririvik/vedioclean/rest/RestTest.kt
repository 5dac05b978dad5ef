/*
 * Runs FileDataManager's account calls against a local StubServer, then binds single rows of
 * SpeakerListAdapter and VAudioListAdapter and the get-times dialog binding under Robolectric.
 * setUp starts the server and writes its address into system properties before each test. tearDown
 * logs out through AhzyLib before stopping the server. Each callback-style call is turned into a
 * CompletableFuture and awaited for at most ten seconds, so a callback that never fires fails the
 * test by timeout instead of hanging it.
 */
package com.bririvik.vedioclean.rest

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bririvik.stub.server.StubServer
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.adapter.SpeakerListAdapter
import com.bririvik.vedioclean.adapter.VAudioListAdapter
import com.bririvik.vedioclean.databinding.DialogGetTimesBinding
import com.bririvik.vedioclean.db.FileBean
import com.bririvik.vedioclean.util.FileDataManager
import com.chad.library.adapter.base.BaseViewHolder
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** What joined the build last: FileDataManager's account calls, the older list adapters and the get-times dialog. */
@RunWith(RobolectricTestRunner::class)
class RestTest {

    private val server = StubServer()
    /**
     * A getter rather than a stored value, so the application is read from the Robolectric
     * environment at each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start()
        server.applyToSystemProperties()
    }

    @After
    fun tearDown() {
        // Logs out first, while the server is still up, so the next test does not inherit the
        // login made here.
        runBlocking { AhzyLib.logout() }
        server.stop()
    }

    @Test
    fun fileDataManagerAsksTheAccountService() {
        // Completes with true only through onAuthFailed: with nobody logged in yet, fetchUser is
        // expected to end in the auth-failure callback, not onSuccess.
        val authFailed = CompletableFuture<Boolean>()
        FileDataManager.fetchUser(app, object : FileDataManager.UserCallback {
            override fun onSuccess(user: User) { authFailed.complete(false) }
            override fun onAuthFailed() { authFailed.complete(true) }
        })
        assertEquals(true, authFailed.get(10, TimeUnit.SECONDS))

        // From here on the calls run as this logged-in device.
        runBlocking { AhzyLib.login(app, LoginChannel.WECHAT, "rest-device") }
        val goods = CompletableFuture<List<GoodInfo>>()
        FileDataManager.loadGoods("vip", object : FileDataManager.GoodsListCallback {
            override fun onLoaded(data: List<GoodInfo>) { goods.complete(data) }
        })
        // Only the names are compared, in the order the server lists the goods of the "vip" group.
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), goods.get(10, TimeUnit.SECONDS).map { it.name })

        // a new order stays unpaid: the purchase answers false
        val bought = CompletableFuture<Boolean>()
        // Buys the second good (index 1) with 0L as the second argument; the order is created but
        // never paid, so the callback reports false.
        FileDataManager.purchaseGood(goods.get()[1], 0L, object : FileDataManager.ResultCallback {
            override fun onResult(result: Boolean) { bought.complete(result) }
        })
        assertEquals(false, bought.get(10, TimeUnit.SECONDS))

        // Each check is awaited before the next one starts, so the answers arrive in a fixed
        // order: the first check reports a new user, and the second one, for the same account,
        // does not.
        val asks = (1..2).map {
            val answer = CompletableFuture<Boolean>()
            FileDataManager.checkNewUser(object : FileDataManager.NewResultCallback {
                override fun onNewResult(isNewResult: Boolean) { answer.complete(isNewResult) }
            })
            answer.get(10, TimeUnit.SECONDS)
        }
        assertEquals(listOf(true, false), asks)
    }

    @Test
    fun speakerRowsMarkTheChosenSpeakerAndFallBackToTheDefaultFace() {
        // The speakers come from the dubbing engine itself: the first two in the list for the
        // engine's first language.
        val engine = HAEAiDubbingEngine(HAEAiDubbingConfig())
        val speakers = engine.getSpeaker(engine.languages[0]).take(2)
        val adapter = SpeakerListAdapter()
        adapter.setNewData(speakers)
        // Marks the second speaker as current by its description, not by its position.
        adapter.setCurrentSpeaker(speakers[1].speakerDesc)
        val rows = speakers.indices.map { bind(adapter, it) }

        assertEquals(speakers.map { it.speakerDesc }, rows.map { it.getView<TextView>(R.id.tv_speaker_name).text.toString() })
        // The first row, not chosen, gets the normal background and the second row the selected
        // one; createdFromResId tells which resource Robolectric built each drawable from.
        assertEquals(listOf(R.drawable.lv_shape_speaker_bg_normal, R.drawable.lv_shape_speaker_bg_selected),
            rows.map { shadowOf(it.getView<View>(R.id.ll_style_bg).background).createdFromResId })
        // The first row's face is lv_icon_face_speaker_11, the default face the test name refers
        // to.
        assertEquals(R.mipmap.lv_icon_face_speaker_11,
            shadowOf(rows[0].getView<ImageView>(R.id.iv_speaker_face).drawable).createdFromResId)
    }

    @Test
    fun audioRowsShowTheAudioMarkAndTheFileFacts() {
        val adapter = VAudioListAdapter(1)
        adapter.setNewData(listOf(FileBean("a.mp3", "/sdcard/a.mp3", "1.50", "2024-01-02 03:04:05", 1)))
        val row = bind(adapter, 0)

        assertEquals(R.mipmap.lv_ic_works_audio,
            shadowOf(row.getView<ImageView>(R.id.iv_file_type).drawable).createdFromResId)
        // Size and time are shown exactly as the strings FileBean carries, so "1.50" stays "1.50".
        assertEquals(listOf("a.mp3", "1.50", "2024-01-02 03:04:05"),
            listOf(R.id.tv_show_file_name, R.id.tv_file_size, R.id.tv_file_time).map { row.getView<TextView>(it).text.toString() })
    }

    @Test
    fun getTimesDialogHandsEachClickToItsListener() {
        val binding = DialogGetTimesBinding.inflate(LayoutInflater.from(app))
        val clicks = mutableListOf<String>()
        binding.onClickClose = View.OnClickListener { clicks.add("close") }
        binding.onClickReceive = View.OnClickListener { clicks.add("receive") }
        binding.onClickReceiveDouble = View.OnClickListener { clicks.add("double") }
        binding.onClickVip = View.OnClickListener { clicks.add("vip") }
        // Data binding applies variables only on its next binding pass; executePendingBindings
        // runs that pass now, so the listeners are in place before any click.
        binding.executePendingBindings()

        // The clicks happen in a fixed order, so comparing the whole list checks that each view
        // reaches its own listener and no other.
        listOf(binding.ivClose, binding.tvBtnReceive, binding.layoutDoubleReceive, binding.llGoToVip).forEach { it.performClick() }
        assertEquals(listOf("close", "receive", "double", "vip"), clicks)
        // This label comes from the layout itself, since no variable set here carries text.
        assertEquals("双倍领取", binding.tvDoubleReceive.text.toString())
    }

    /**
     * Builds and binds one row the way a RecyclerView would: createViewHolder with the row's view
     * type, then bindViewHolder; the FrameLayout serves only as the parent passed to
     * createViewHolder.
     */
    private fun <T> bind(adapter: com.chad.library.adapter.base.BaseQuickAdapter<T, BaseViewHolder>, position: Int): BaseViewHolder {
        val holder = adapter.createViewHolder(FrameLayout(app), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }
}
