/*
 * Lets the user type or paste up to 500 characters, pick a voice from the list the dubbing engine
 * supplies, preview it, and save the synthesized speech as a WAV file recorded in the local
 * database. In onActivityCreated, setup reads the engine's languages, takes the first one as the
 * default and fills the speaker list. Clicking a speaker selects it and binds the listen button to
 * a permission request followed by togglePlayAudio. Preview and save both call speak on a
 * configured engine, and one shared callback writes audio chunks to a PCM file per task and
 * converts it to WAV on event 7. The isFullSpeak and isEditSpeak flags, set before each speak,
 * tell that callback which path it is on, and only the save path stores a row and finishes the
 * activity.
 */
package com.bririvik.vedioclean.module.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.NavigationUtils
import com.welsalia.permission.PermissionHelper
import com.google.gson.Gson
import com.bririvik.vedioclean.BR
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.CustomSpeakerBean
import com.bririvik.vedioclean.data.bean.TextToSpeechStyleBean
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.databinding.FragmentWordsToAudioBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.bririvik.vedioclean.module.dialog.ProgressDialogHelper
import com.bririvik.vedioclean.util.ClipboardUtil
import com.bririvik.vedioclean.util.DateFormatUtil
import com.bririvik.vedioclean.util.FileSizeUtils
import com.bririvik.vedioclean.util.StoragePaths
import com.bririvik.vedioclean.util.VideoUrlUtils
import com.bririvik.vedioclean.util.WaveConverter
import com.bririvik.vedioclean.util.throttleClick
import com.huawei.hms.audioeditor.common.agc.HAEApplication
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingAudioInfo
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingWarn
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils
import com.kwad.sdk.utils.bw
import com.huawei.agconnect.config.AGConnectServicesConfig
import listener.ItemClickListener
import log.LogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil
import toast.ToastUtils

/**
 * Serves as its view model's action target: onActivityCreated assigns this instance to
 * viewModel.viewModelAction and passes it to the binding as page.
 */
class WordsToAudioFragment : MYBaseFragment<FragmentWordsToAudioBinding, WordsToAudioViewModel>(),
    WordsToAudioViewModel.WordsToAudioViewModelAction {

    /**
     * A bit set that buildConfig rebuilds before every speak call. It is passed to speak alongside
     * the text and is not part of the config object.
     */
    private var dubbingFlags: Int = 0
    /**
     * Null until initDubbing runs, and null again after stopEngine. When it is null, initEngine
     * creates a new engine from the current fields; otherwise it updates the existing engine's
     * config.
     */
    private var engine: HAEAiDubbingEngine? = null
    /**
     * Speakers for defaultLanguageCode, refreshed by initSpeakerList and onSpeakerUpdate. Item
     * clicks rebuild the beans from this list, so the clicked position indexes into it.
     */
    private var speakers: List<HAEAiDubbingSpeaker>? = null
    /**
     * True from the start of a preview until it is paused, fails or reaches event 7.
     * onGenerateClick refuses to save while it is set.
     */
    private var isSpeaking: Boolean = false
    /**
     * Contributes bit 1 to dubbingFlags when true.
     */
    private var useSsml: Boolean = false
    /**
     * True only on the save path (speakText). It makes the event-7 handler store the WAV and close
     * the screen.
     */
    private var isEditSpeak: Boolean = false
    override val viewModel: WordsToAudioViewModel by viewModel()
    private var styleList: ArrayList<TextToSpeechStyleBean> = arrayListOf()

    /**
     * Maps each task id returned by speak to the text that was spoken.
     */
    private var taskTextMap = HashMap<String, String>()
    /**
     * Paired with isEditSpeak: both false marks a preview and both true marks a save.
     * togglePlayAudio and speakText set them before the config is built.
     */
    private var isFullSpeak: Boolean = true
    /**
     * Speed and volume go into the config. When a drag ends, the seek bars write progress plus 50
     * and progress plus 90 into these fields.
     */
    private var speed: Int = 100
    private var volume: Int = 120
    /**
     * Set from the clicked speaker's name parsed as an integer, and -1 until a speaker is picked.
     */
    private var speakerType: Int = -1
    /**
     * Empty until a speaker is clicked; onGenerateClick relies on this to require a selection.
     */
    private var speakerDesc: String = ""
    /**
     * Path returned by the latest PCM-to-WAV conversion; the save path stores it in the database
     * entity.
     */
    private var wavPath: String = ""

    companion object {
        /**
         * Opens this fragment through NavigationUtils from whatever host object the caller passes
         * in.
         */
        fun start(any: Any) {
            NavigationUtils.with(any).startFragment(WordsToAudioFragment::class.java)
        }

        /**
         * Requested before both preview and save, because both paths write audio files into the
         * audio directory.
         */
        private val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // PCM 文件扩展名常量
        private const val PCM_SUFFIX = ".pcm"
        // Wave文件扩展名常量
        private const val WAV_SUFFIX = ".wav"
    }

    /**
     * Shared by every engine created here; initEngine registers it again after each create or
     * update. Preview and save are told apart only by isFullSpeak and isEditSpeak, so those flags
     * must not change while a task runs.
     */
    val dubbingCallback = object : HAEAiDubbingCallback {
        override fun onRangeStart(taskId: String?, start: Int, length: Int) {}

        override fun onWarn(taskId: String?, warn: HAEAiDubbingWarn?) {}

        // Any engine error releases the engine, clears the speaking state and shows a mapped
        // message. The next preview or save therefore builds a new engine.
        override fun onError(taskId: String?, error: HAEAiDubbingError?) {
            stopEngine()
            loadingDialog.dismiss()
            isSpeaking = false
            bw.runOnUiThread {
                resetListenButton()
            }
            showError(error)
        }

        override fun onEvent(taskId: String?, eventId: Int, bundle: Bundle?) {
            StringBuilder().append("taskId：").append(taskId)
            StringBuilder().append("eventID：").append(eventId)
            // Only events 6 and 7 are handled; all other ids fall through without effect.
            when (eventId) {
                // For a preview the loading dialog closes on this event. For a save it stays up
                // until event 7 has stored the file.
                6 -> {
                    if (!isFullSpeak && !isEditSpeak) {
                        loadingDialog.dismiss()
                    }
                }

                7 -> {
                    try {
                        // Preview only: the engine is released after one playback, so each preview
                        // builds a fresh one. A preview streams no PCM, so this comes before the
                        // conversion below.
                        if (!isFullSpeak && !isEditSpeak) {
                            loadingDialog.dismiss()
                            stopEngine()
                        }

                        isSpeaking = false
                        bw.runOnUiThread {
                            resetListenButton()
                        }

                        // taskId is forced non-null here, so a null id throws and is caught by the
                        // outer catch. This PCM path is the same one onAudioAvailable wrote to for
                        // this id.
                        val pcmAudioPath: String = getAudioFilePath(taskId!!, PCM_SUFFIX)
                        val waveAudioPath: String = getAudioFilePath(taskId, WAV_SUFFIX)
                        // Converts the task's PCM into a WAV next to it and keeps the returned
                        // path. This runs for previews as well as saves.
                        wavPath = WaveConverter.convertWaveFile(
                            pcmAudioPath, waveAudioPath, 16000, 16,
                            2
                        )

                        // Save path: closes the dialog, then inserts a row with the text and WAV
                        // path through the view model's execute. On success it shows a toast,
                        // posts two bus events and finishes the activity; on failure it only shows
                        // a toast.
                        if (isEditSpeak) {
                            try {
                                loadingDialog.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            viewModel.execute {
                                WaterMarkDataBase.getDataBase().getWMFileDao().insert(
                                    WMFileEntity(
                                        null,
                                        binding.etWordToAudio.text.toString(),
                                        "",
                                        wavPath,
                                        "",
                                        DateFormatUtil.formatTimestamp(System.currentTimeMillis()),
                                        1,
                                        1005
                                    )
                                )
                            }.onSuccess {
                                ToastUtils.show(this@WordsToAudioFragment, "保存成功~")
                                EventBusUtils.sendEvent(BaseEvent<Any>(2))
                                EventBusUtils.sendEvent(BaseEvent<Any>(8))
                                activity?.finish()
                            }.onError {
                                ToastUtils.show(this@WordsToAudioFragment, "保存失败~")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun onAudioAvailable(
            taskId: String?,
            audioInfo: HAEAiDubbingAudioInfo?,
            range: Int,
            bookMark: Pair<Int, Int>?,
            bundle: Bundle?
        ) {
            // Called as audio is produced. Each chunk is written to the PCM file named after the
            // task id, which event 7 later converts. taskId and audioInfo are forced non-null.
            val finalPCMPath = getAudioFilePath(taskId!!, PCM_SUFFIX)
            FileSizeUtils.writeToFile(audioInfo!!.audioData, finalPCMPath, true)
        }

        override fun onSpeakerUpdate(
            audioSpeaker: MutableList<HAEAiDubbingSpeaker>?,
            supportedOneToTwo: MutableList<String>?,
            supportedOneToTwoDesc: MutableList<String>?
        ) {
            LogUtils.d("=====onSpeakerUpdate=========")
            // Replaces the cached speakers and resubmits fresh beans, which clears any highlighted
            // selection.
            speakers = audioSpeaker
            (binding.recycleView.adapter as CommonAdapter<CustomSpeakerBean>).submitList(toSpeakerBeans(audioSpeaker))
        }
    }

    /**
     * Created on first use and reused for every preview and save.
     */
    private val loadingDialog: ProgressDialogHelper by lazy {
        ProgressDialogHelper()
    }

    /**
     * Runs on the activity's UI thread, so nothing is shown when no activity is attached. A null
     * error or an unlisted id falls through to the generic message.
     */
    fun showError(err: HAEAiDubbingError? = null) {
        activity?.runOnUiThread {
            val msg = when (err?.errorId) {
                11301 -> R.string.text_to_audio_error_1
                11302 -> R.string.text_to_audio_error_2
                11303 -> R.string.text_to_audio_error_3
                11304 -> R.string.text_to_audio_error_4
                11305 -> R.string.text_to_audio_error_5
                11306 -> R.string.text_to_audio_error_6
                11307 -> R.string.text_to_audio_error_7
                11398 -> R.string.text_to_audio_error_8
                11399 -> R.string.text_to_audio_error_9
                2002 -> R.string.error_2002
                80005 -> R.string.error_80005
                else -> R.string.text_to_audio_error
            }

            ToastUtils.show(this, resources.getString(msg))
        }

    }

    /**
     * Worked example: a save with useSsml false starts at 0, OR 2 gives 2, OR 4 gives 6; a preview
     * stays at 0. Volume, speed, speaker type and language are read when this runs, so those
     * fields must be set first.
     */
    private fun buildConfig(): HAEAiDubbingConfig {
        dubbingFlags = if (useSsml) 1 else 0
        if (isEditSpeak) {
            dubbingFlags = dubbingFlags or 2
        }
        if (isFullSpeak) {
            dubbingFlags = dubbingFlags or 4
        }
        return HAEAiDubbingConfig()
            .setVolume(volume)
            .setSpeed(speed)
            .setType(speakerType)
            .setLanguage(defaultLanguageCode)
    }

    /**
     * Returns an empty string when either argument is null or empty. Otherwise it returns the
     * audio directory followed by the id and suffix, e.g. id abc with .pcm gives the directory
     * then abc.pcm. The StringBuilder result is discarded.
     */
    private fun getAudioFilePath(taskId: String?, fileType: String?): String {
        return if (taskId.isNullOrEmpty() || fileType.isNullOrEmpty()) {
            ""
        } else {
            val audioFile = StoragePaths.getAudioDir(activity) + taskId + fileType
            StringBuilder().append("getAudioFileNameByTask=>").append(audioFile)
            audioFile
        }
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    /**
     * Uses the given config or builds one from the current fields. If an engine exists its config
     * is swapped, otherwise a new engine is constructed. The callback is set again in both cases,
     * so a new engine is never left without it.
     */
    private fun initEngine(mConfig: HAEAiDubbingConfig? = null) {
        val config = mConfig ?: buildConfig()
        val currentEngine = engine
        if (currentEngine == null) {
            engine = HAEAiDubbingEngine(config)
        } else {
            currentEngine.updateConfig(config)
        }
        engine!!.setAiDubbingCallback(dubbingCallback)
    }

    // 存储可用语言和语言描述
    private var languages: List<String> = mutableListOf()
    /**
     * Both lists are filled from the engine in initDubbing, and index 0 of each becomes the
     * default when none is set.
     */
    private var languageDescs: List<String> = mutableListOf()

    /**
     * Empty until initDubbing picks the first language; buildConfig and getSpeaker both read this
     * code.
     */
    private var defaultLanguageCode = ""
    private var defaultLanguageDesc = ""


    // 设置EditText
    private fun setupEditText() {
        // Hides the keyboard when focus leaves the text box.
        binding.etWordToAudio.setOnFocusChangeListener { v, hasFocus -> hideKeyboardOnFocusLost(v, hasFocus) }
        binding.etWordToAudio.addTextChangedListener(object : TextWatcher {
            var editStart: Int = 0
            var editEnd: Int = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                try {
                    // The counter shows the current length against the 500 limit, e.g. 12/500.
                    binding.tvWordsSize.text = "${s!!.length}/${500}"
                    editStart = binding.etWordToAudio.selectionStart
                    editEnd = binding.etWordToAudio.selectionEnd
                    // Removes the span from one before the cursor to its end, so a single
                    // over-limit keystroke is dropped; with the cursor at the start (where setText,
                    // e.g. a paste, leaves it) the text past 500 is cut. Editing s here re-enters
                    // this watcher.
                    if (s.length > 500) {
                        if (editStart > 0) s.delete(editStart - 1, editEnd) else s.delete(500, s.length)
                        val tempSelection = if (editStart > 0) editStart - 1 else editEnd
                        binding.etWordToAudio.setSelection(tempSelection)
                    }
                    // Still over the limit, so the user is told.
                    if (s.length > 500) {
                        ToastUtils.show(
                            this@WordsToAudioFragment,
                            "最多只能输入${500}" + "个汉字~"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    private fun initDubbing() {
        // Reads the API key from the app's bundled services config and gives it to the audio
        // editor application object before any engine is built.
        val agcConfig = AGConnectServicesConfig.fromContext(activity)
        LogUtils.d("=====集成华为VideoSDK=====")
        HAEApplication.getInstance()
            .setApiKey(agcConfig.getString("client/api_key"))
        // A default-config engine is built only to query languages. initSpeakerList later
        // reconfigures this same engine through initEngine.
        val dubbingConfig = HAEAiDubbingConfig()
        engine = HAEAiDubbingEngine(dubbingConfig)
        languages = engine!!.languages
        languageDescs = engine!!.languagesDesc
        // 语言列表为空时直接初始化发音人列表
        if (languages.isEmpty()) {
            initSpeakerList()
            return
        }

        // Choices already made are kept; only empty defaults take the first language code and
        // description.
        if (defaultLanguageCode == "") {
            defaultLanguageCode = languages[0]
        }

        if (defaultLanguageDesc == "") {
            defaultLanguageDesc = languageDescs[0]
        }
        initSpeakerList()
    }

    // 切换试听状态并用所选发音人合成音频
    private fun togglePlayAudio(t: CustomSpeakerBean, position: Int) {
        // The text is read once here and reused for the speak call.
        val newContent: String = binding.etWordToAudio.text.toString()
        // A second call during playback acts as pause: it clears the flag, restores the button and
        // stops the engine without releasing it.
        if (isSpeaking) {
            isSpeaking = false
            bw.runOnUiThread {
                resetListenButton()
            }
            engine?.stop()
            return
        } else {
            // The flag is set before the empty-text check and reset when the text is empty, so an
            // empty box leaves the state unchanged.
            isSpeaking = true
            if (VideoUrlUtils.isEmpty(binding.etWordToAudio.text.toString())) {
                ToastUtils.show(this, "请输入要转声的文本内容!~")
                isSpeaking = false
                return
            } else {
                bw.runOnUiThread {
                    showPauseButton()
                }
            }
        }
        // Both flags false mark a preview, so buildConfig adds no extra bits and the callback
        // releases the engine after playback. The engine is usually null here after the item click
        // or an earlier preview, so initEngine builds a new one.
        if (VideoUrlUtils.isNotEmpty(t)) {
            isEditSpeak = false
            isFullSpeak = false
            initEngine(buildConfig())
            val taskId: String = engine!!.speak(newContent, dubbingFlags)
            taskTextMap[taskId] = newContent
            loadingDialog.show(requireActivity(), Color.parseColor("#FFFFFFFF"), false)
        }
    }

    // 初始化音色选择列表
    private fun initSpeakerList() {
        styleList.clear()
        // Reconfigures the engine with the default language chosen in initDubbing before asking it
        // for that language's speakers.
        initEngine()
        speakers = engine!!.getSpeaker(defaultLanguageCode)
        LogUtils.d("***********initSpeakerList************")
        LogUtils.d(Gson().toJson(speakers))
        // Four-column grid. onActivityCreated replaces it with a horizontal list afterwards,
        // because initDubbing runs first.
        binding.recycleView.layoutManager = GridLayoutManager(context, 4)

        val itemClickListener = object : ItemClickListener<CustomSpeakerBean> {
            override fun onItemClick(itemView: View, view: View, item: CustomSpeakerBean, position: Int) {
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard and releases any playing engine, so a new speaker never plays
                // over the previous one.
                imm.hideSoftInputFromWindow(binding.etWordToAudio.windowToken, 2)
                stopEngine()

                if (TextUtils.isEmpty(binding.etWordToAudio.text.toString())) {
                    ToastUtils.show(this@WordsToAudioFragment, "请输入要转声的文本内容!~")
                    return
                }

                // Beans are rebuilt from speakers so that only the clicked position is marked
                // selected.
                val speakerBeans = toSpeakerBeans(speakers)
                speakerBeans.forEachIndexed { index, customSpeakerBean ->
                    customSpeakerBean.selected = index == position
                }
                (binding.recycleView.adapter as CommonAdapter<CustomSpeakerBean>).submitList(speakerBeans)

                speakerDesc = item.speakerDesc
                // The name must parse as an integer, or toInt throws. The result becomes the
                // speaker type for later speak calls.
                speakerType = item.name.toInt()

                binding.tvInformantName.text = item.speakerDesc

                // 点击试听时申请权限后合成所选音色
                binding.llListenVoice.throttleClick {
                    // The listen handler is bound here, so the button is only wired after a
                    // speaker has been clicked, and it captures that item and position.
                    PermissionHelper.requestPermissions(
                        this@WordsToAudioFragment,
                        STORAGE_PERMISSIONS.toList(),
                        "播放音频文件，需要开启文件读取权限",
                        "请同意相关权限，否则无法正常使用",
                        {
                            //拒绝
                            ToastUtils.show(this@WordsToAudioFragment, "拒绝将无法正常使用该功能")
                        },
                        {
                            togglePlayAudio(item, position)
                        }
                    )
                }
            }
        }

        val adapter = object : CommonAdapter<CustomSpeakerBean>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            itemClickListener = itemClickListener
        ) {
            override fun getItemLayout(viewType: Int): Int {
                return R.layout.item_speaker_listview
            }
        }
        // The initial list has no selection; a null speaker list gives an empty grid.
        adapter.submitList(toSpeakerBeans(speakers))
        binding.recycleView.adapter = adapter
    }

    /**
     * A null list yields an empty list. Each bean starts unselected and non-VIP, with an icon name
     * built from the speaker name, e.g. name 7 gives icon_face_speaker_7.
     */
    private fun toSpeakerBeans(list: List<HAEAiDubbingSpeaker>? = null): List<CustomSpeakerBean> {
        return arrayListOf<CustomSpeakerBean>().apply {
            list?.forEach { speaker ->
                add(
                    CustomSpeakerBean(
                        speaker.language, speaker.name,
                        speaker.speakerDesc, speaker.languageDesc
                    ).apply {
                        this.selected = false
                        this.vip = false
                        iconName = "icon_face_speaker_${speaker.name}"
                    }
                )
            }
        }
    }

    // 设置SeekBar
    private fun setupSeekBars() {
        // One listener serves both bars and tells them apart by view id.
        binding.speedSeek.setOnSeekBarChangeListener(seekBarListener)
        binding.volumeSeek.setOnSeekBarChangeListener(seekBarListener)
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            when (seekBar?.id) {
                R.id.speedSeek -> {
                    // The speed label shows progress plus 50, e.g. 30 shows 80. The progress 50
                    // branch shows 100, the same value the sum gives.
                    val newProgress = progress + 50
                    if (progress == 50) {
                        seekBar.progress = 50
                        binding.textViewSpeed.text = "100"
                    } else {
                        binding.textViewSpeed.text = "${newProgress}"
                    }
                }

                R.id.volumeSeek -> {
                    // The volume label shows progress plus 90, e.g. 30 shows 120. At 90 the branch
                    // shows 180, again equal to the sum.
                    val newProgress = progress + 90
                    if (progress == 90) {
                        seekBar.progress = 90
                        binding.textViewVolume.text = "180"
                    } else {
                        binding.textViewVolume.text = "${newProgress}"
                    }
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        // The fields change only when a drag ends, using the same offsets as the labels, so the
        // next buildConfig picks them up.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            when (seekBar?.id) {
                R.id.volumeSeek -> volume = seekBar.progress + 90
                R.id.speedSeek -> speed = seekBar.progress + 50
            }
        }
    }

    // 处理生成按钮点击事件
    fun onGenerateClick(view: View) {
        // Saving is blocked during a preview because both paths share the engine and the callback
        // flags.
        if (isSpeaking) {
            ToastUtils.show(this, "请先暂停试听~")
            return
        }
        val editorContent = binding.etWordToAudio.text.toString()
        if (VideoUrlUtils.isEmpty(editorContent)) {
            ToastUtils.show(this, "请输入要转声的文本内容！~")
            return
        }
        // Only a speaker click sets speakerDesc, so this check enforces a selection.
        if (speakerDesc == "") {
            ToastUtils.show(this, "请选择变声发音人！~")
            return
        }
        PermissionHelper.requestPermissions(
            this,
            STORAGE_PERMISSIONS.toList(),
            "保存音频文件到手机，需要开启文件读取权限",
            "请同意相关权限，否则无法正常使用",
            { ToastUtils.show(this, "拒绝将无法正常使用该功能") },
            { speakText(editorContent) }
        )
    }

    // 合成文本语音
    private fun speakText(editCont: String) {
        // Both flags are set to true before initEngine, so buildConfig adds 2 and 4 and the
        // callback saves on event 7.
        isFullSpeak = true
        isEditSpeak = true
        initEngine()
        engine?.apply {
            val taskId: String = speak(editCont, dubbingFlags)
            taskTextMap[taskId] = editCont
            loadingDialog.show(requireActivity(), Color.parseColor("#FFFFFFFF"), false)
        }
    }

    // 停止并释放引擎
    private fun stopEngine() {
        // Stops and drops the engine so the next initEngine builds a new one. Does nothing when
        // the engine is already null.
        engine?.apply {
            stop()
            engine = null
        }
    }


    private fun resetListenButton() {
        // Restores the listen label and the generate button's normal background after playback
        // ends or is stopped.
        binding.tvListenVoice.text = "试听声音"
        binding.llBtnGenerate.setBackgroundResource(R.drawable.shape_ll_btn_save)
    }

    private fun showPauseButton() {
        // Shows the pause label and greys out the generate button while a preview plays.
        binding.tvListenVoice.text = "暂停试听"
        binding.llBtnGenerate.setBackgroundResource(R.drawable.shape_common_corners_04_gray_bg)
    }

    // 输入框失去焦点时隐藏软键盘
    private fun hideKeyboardOnFocusLost(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(getView()?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun needsStatusBarPadding(): Boolean {
        return true
    }

    override fun onBackClick(view: View) {
        activity?.finish()
    }

    /**
     * Order matters here: the view model and binding get their references first, then initDubbing
     * sets the default language and builds the speaker list, and only then are the input listeners
     * attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(activity)
        StatusBarUtil.setDarkStatusBarText(activity)
        viewModel.viewModelAction = this
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        initDubbing()
        setupEditText()
        setupSeekBars()


        // Replaces the grid that initSpeakerList set, which ran inside initDubbing above.
        binding.recycleView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )

        binding.tvClear.throttleClick {
            // Clearing goes through the text watcher, which resets the counter to 0/500.
            binding.etWordToAudio.setText("")
        }

        binding.tvBtnPaste.throttleClick {
            // A null clipboard counts as empty and shows the prompt.
            val copyText = ClipboardUtil.getClipboardText(requireContext()) ?: ""
            if (copyText.isNotEmpty()) {
                // The existing text is trimmed of leading and trailing characters up to space
                // before the clip is appended, e.g. ' hi ' plus 'yo' gives 'hiyo'. The watcher
                // then applies the 500 limit.
                val oldStr = binding.etWordToAudio.text.toString().trim { it <= ' ' }
                binding.etWordToAudio.setText(
                    if (!VideoUrlUtils.isEmpty(oldStr)) {
                        "${oldStr}$copyText"
                    } else {
                        copyText
                    }
                )
            } else {
                ToastUtils.show(this, "请先复制内容至剪切板!~")
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the engine when the fragment is destroyed so no task keeps calling back into
        // it.
        stopEngine()
    }
}
