/*
 * Lets the user pick a local video, preview it and extract its audio track into the app's audio
 * directory, then saves a record of the new file in the local database. Picking a video asks for
 * storage permission and opens VideoListFragment with request code 1001. onActivityResult reads
 * the returned extras and passes them to playVideo, which stores the path in videoPathLiveData.
 * extractAudio checks that stored path, shows a progress dialog and calls startExtraction. The
 * extraction callback dismisses the dialog and then either saves a WMFileEntity and finishes the
 * activity, or shows an error toast.
 */
package com.bririvik.vedioclean.module.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.permission.PermissionHelper
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.databinding.FragmentVideoToAudioBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.bririvik.vedioclean.module.dialog.ProgressDialogHelper
import com.bririvik.vedioclean.util.DateFormatUtil
import com.bririvik.vedioclean.util.DurationUtils
import com.bririvik.vedioclean.util.FileSizeUtils
import com.bririvik.vedioclean.util.StoragePaths
import com.bririvik.vedioclean.util.VideoUrlUtils
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils
import com.video.player.lib.manager.VideoPlayerManager
import log.LogUtils
import statusbar.StatusBarUtil
import toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoToAudioFragment :
    MYBaseFragment<FragmentVideoToAudioBinding, VideoToAudioViewModel>(),
    VideoToAudioViewModel.VideoToAudioViewModelAction {

    override fun shouldShowTitleBar(): Boolean = false

    override val viewModel: VideoToAudioViewModel by viewModel()

    /**
     * Created lazily on first use. The same instance is dismissed by onCancel, onFail and
     * onSuccess, but not by onProgress.
     */
    private val progressDialog: ProgressDialogHelper by lazy {
        ProgressDialogHelper()
    }

    /**
     * Finishes the whole hosting activity instead of popping a fragment.
     */
    override fun onBackClick(view: View) {
        activity?.finish()
    }

    fun playVideo(path: String, title: String) {
        // extractAudio reads the path back as the source file to extract from.
        viewModel.videoPathLiveData.value = path
        viewModel.videoTitleLiveData.value = title
        binding.videoPlayer.globaEnable = true
        binding.videoPlayer.setDataSource(path, title)
        binding.videoPlayer.startPlayVideo()
        // Called after startPlayVideo on the shared player manager, so the preview plays once and
        // does not repeat.
        VideoPlayerManager.getInstance().setLoop(false)
    }

    /**
     * On grant, opens the video list with request code 1001, which onActivityResult matches. On
     * denial, only a toast is shown and nothing else changes.
     */
    fun pickLocalVideo(view: View) {
        // 权限申请
        PermissionHelper.requestPermissions(
            this,
            storagePermissions.toList(),
            "选择本地视频，需要开启文件读取权限",
            "请同意相关权限，否则无法正常使用",
            {
                // 拒绝的回调
                ToastUtils.show(this, "拒绝将无法正常使用该功能")
            }) {
            // 跳转到本地视频列表
           VideoListFragment.startForResult(this, 1001)
        }

    }

    /**
     * Runs only when videoPathLiveData holds a path that VideoUrlUtils.isValid accepts. That value
     * is set only through playVideo.
     */
    fun extractAudio(view: View) {
        // 判断是否成功选择了视频
        if (VideoUrlUtils.isValid(viewModel.videoPathLiveData.value)) {

            val path = StoragePaths.getAudioDir(requireContext())

            // The name has no extension. Each run gets a different name from the current
            // millisecond value, for example the suffix 1700000000000.
            val fileName =
                "视频提取音频_${System.currentTimeMillis()}"

            // 显示 ProgressDialog
            progressDialog.show(requireActivity(), Color.parseColor("#FFFFFFFF"), false)

            // 开始提取音频
            viewModel.videoPathLiveData.value?.let {
                startExtraction(it,path,fileName)
            }

        } else {
            ToastUtils.show(this, "请先选择视频文件~")
        }



    }


    /**
     * Hands the source video, output directory and base file name to the audio SDK. All later UI
     * work happens in the callback object.
     */
    fun startExtraction(videoPath: String,outPutPath:String,fileName: String){
        HAEAudioExpansion.getInstance().extractAudio(
            requireContext(), videoPath
            , outPutPath,
            fileName,
            object : AudioExtractCallBack {

                override fun onCancel() {
                    progressDialog.dismiss()
                    LogUtils.d("ExtractAudio onCancel")
                }

                override fun onFail(errorCode: Int) {
                    progressDialog.dismiss()
                    LogUtils.d("ExtractAudio onFail : $errorCode")
                    // Error code 1006 gets a "file already exists" message, and every other code
                    // shows its number. Both toasts are launched on Dispatchers.Main in the
                    // fragment's coroutine scope.
                    if(errorCode == 1006){
                        this@VideoToAudioFragment.launch(Dispatchers.Main) {
                            ToastUtils.show(this@VideoToAudioFragment, "文件已存在,请重新选择~")
                        }
                    }else{
                        this@VideoToAudioFragment.launch(Dispatchers.Main) {
                            ToastUtils.show(this@VideoToAudioFragment, "音频提取失败, errCode :$errorCode")
                        }
                    }
                    // Any failure closes the activity once the toast has been queued, so the user
                    // starts over.
                    activity?.finish()
                }

                // Progress is only logged. The dialog shows no percentage.
                override fun onProgress(progress: Int) {
                    LogUtils.d("ExtractAudio onProgress : $progress")
                }

                override fun onSuccess(outputPath: String?) {

                    progressDialog.dismiss()

                    viewModel.execute {

                        // Runs inside viewModel.execute. The record keeps the extension-less
                        // fileName together with the output path reported by the SDK.
                        WaterMarkDataBase.dataBase.getWMFileDao().insert(
                            WMFileEntity(
                                null, fileName, "", outputPath, "", DateFormatUtil.formatTimestamp(
                                    System.currentTimeMillis()
                                ), 1, 1005
                            )
                        )

                    }.onSuccess {
                        ToastUtils.show(this@VideoToAudioFragment, "保存成功")
                        // Two events, with codes 2 and 8, are posted only after the insert
                        // succeeds, and then the activity closes.
                        EventBusUtils.sendEvent(BaseEvent<Any>(2))
                        EventBusUtils.sendEvent(BaseEvent<Any>(8))
                        activity?.finish()
                    }.onError {
                        // On a save error the activity stays open, even though the audio file was
                        // already written.
                        ToastUtils.show(this@VideoToAudioFragment, "保存失败")
                    }
                }



            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(activity)
        StatusBarUtil.setDarkStatusBarText(activity)
        // Exposes this fragment to the layout as page and registers it as the view model's action
        // handler.
        viewModel.viewModelAction = this
        binding.page = this
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            1001 ->{
                if (resultCode == Activity.RESULT_OK) {
                    // A result without data is ignored silently.
                    data ?: return

                    // 提取视频信息
                    val duration = data.extras?.getLong("duration") // 时长
                    // Bundle.getLong returns 0 for a missing key, so duration is null only when
                    // extras itself is null. A missing key therefore shows a zero duration.
                    if (duration != null) {
                        binding.tvShowDuration.text = "时间：" + DurationUtils.formatDuration(duration)
                    }
                    val size = data.extras?.getLong("size") // 大小
                    if (size != null) {
                        binding.tvShowSize.text =  "大小：" + FileSizeUtils.formatFileSize(size)
                    }
                    val title = data.extras?.getString("title") // 名称
                    val path = data.extras?.getString("path") // 路径

                    // The player and videoPathLiveData are updated only when both values are present.
                    // Otherwise extraction keeps refusing with the "select a video" toast.
                    if (title != null && path != null) {
                        playVideo(path, title)
                    }
                }
            }
            else -> {}
        }
    }


    companion object {

        /**
         * Opens this fragment through NavigationUtils from whatever caller object is given.
         */
        fun start(any: Any) {
            com.welsalia.base.util.NavigationUtils.with(any).startFragment(VideoToAudioFragment::class.java)
        }


        // 权限列表
        val storagePermissions = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
