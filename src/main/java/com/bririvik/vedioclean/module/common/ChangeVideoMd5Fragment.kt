/*
 * Runs the screen that gives a video a new MD5 by changing a copy of it. pickLocalVideo asks for
 * storage permission and opens the video list. onActivityResult reads the chosen duration, size,
 * title and path and passes them to playVideo, which sets sourcePath, clears outputPath, plays the
 * video and hashes it in the background. changeMd5 copies sourcePath into the video folder,
 * changes the copy and records its path as outputPath. saveToWorks adds outputPath to the works
 * database. These steps share only sourcePath and outputPath, which is why they must run in the
 * order pick, change, save.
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
import com.bririvik.vedioclean.databinding.FragmentChangeVideoMd5Binding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.bririvik.vedioclean.module.dialog.ProgressDialogHelper
import com.bririvik.vedioclean.util.ClipboardUtil
import com.bririvik.vedioclean.util.DateFormatUtil
import com.bririvik.vedioclean.util.DurationUtils
import com.bririvik.vedioclean.util.FileHashUtil
import com.bririvik.vedioclean.util.FileSizeUtils
import com.bririvik.vedioclean.util.StoragePaths
import com.bririvik.vedioclean.util.VideoUrlUtils
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils
import com.video.player.lib.manager.VideoPlayerManager
import statusbar.StatusBarUtil
import toast.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * 修改视频MD5: pick a local video, make a copy whose bytes (and so MD5) differ, save the copy to works.
 */
class ChangeVideoMd5Fragment :
    MYBaseFragment<FragmentChangeVideoMd5Binding, ChangeVideoMd5ViewModel>(),
    ChangeVideoMd5ViewModel.ViewModelAction {

    override fun shouldShowTitleBar(): Boolean = false

    override val viewModel: ChangeVideoMd5ViewModel by viewModel()

    private val progressDialog: ProgressDialogHelper by lazy {
        ProgressDialogHelper()
    }

    override fun onBackClick(view: View) {
        activity?.finish()
    }

    @SuppressLint("SetTextI18n")
    fun playVideo(path: String, title: String) {
        // Setting sourcePath is what lets changeMd5 go ahead. Clearing outputPath makes
        // saveToWorks refuse until a copy of this video has been made.
        viewModel.sourcePath.value = path
        viewModel.outputPath.value = ""
        // Clears the last copy's MD5 so it is not shown next to a new source.
        binding.tvAfterMd5.text = ""
        binding.videoPlayer.globaEnable = true
        binding.videoPlayer.setDataSource(path, title)
        binding.videoPlayer.startPlayVideo()
        VideoPlayerManager.getInstance().setLoop(false)
        // Hashing a whole file runs as a task, and the label is set only in onSuccess.
        viewModel.runTask {
            FileHashUtil.computeFileMd5ForPath(path)
        }.onSuccess {
            binding.tvBeforeMd5.text = "视频原MD5：$it"
        }
    }

    /**
     * A refusal only shows a toast. On grant, the video list opens, and the choice comes back
     * through onActivityResult.
     */
    fun pickLocalVideo(view: View) {
        // 权限申请
        PermissionHelper.requestPermissions(
            this,
            VideoToAudioFragment.storagePermissions.toList(),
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

    @SuppressLint("SetTextI18n")
    fun changeMd5(view: View) {
        // 判断是否成功选择了视频
        val source = viewModel.sourcePath.value
        // A blank path counts as not picked, the same as null.
        if (source != null && VideoUrlUtils.isValid(source)) {
            // The copy gets the changed bytes; the picked video stays as it was.
            val output = File(
                StoragePaths.getVideoDir(requireContext()),
                "修改MD5_${System.currentTimeMillis()}.mp4"
            )
            // The progress dialog and the processing flag stay on until the task ends, and both
            // callbacks turn them off.
            progressDialog.show(requireActivity(), Color.parseColor("#FFFFFFFF"), false)
            viewModel.processing.value = true
            viewModel.runTask {
                // The copy is made first and then changed. If either step throws, onError runs and
                // outputPath is left as it was.
                File(source).copyTo(output)
                FileHashUtil.updateFileMd5(output.path)
            }.onSuccess {
                progressDialog.dismiss()
                viewModel.processing.value = false
                // Only from here on does saveToWorks accept the copy.
                viewModel.outputPath.value = output.path
                binding.tvAfterMd5.text = "修改后MD5：$it"
            }.onError {
                progressDialog.dismiss()
                viewModel.processing.value = false
                ToastUtils.show(this, "修改失败")
            }
        } else {
            ToastUtils.show(this, "请先选择视频文件~")
        }
    }

    fun saveToWorks(view: View) {
        // The empty string that playVideo stores fails isValid, so only a path set by a successful
        // changeMd5 gets through.
        val path = viewModel.outputPath.value
        if (path != null && VideoUrlUtils.isValid(path)) {
            viewModel.execute {
                // The row takes the copy's name without folder or extension, so
                // ".../修改MD5_123.mp4" gives "修改MD5_123". It also takes the copy's path, its size
                // and the current time as formatted by DateFormatUtil.
                WaterMarkDataBase.dataBase.getWMFileDao().insert(
                    WMFileEntity(
                        null, ClipboardUtil.getFileName(path), "", path, FileSizeUtils.getFileSize(path),
                        DateFormatUtil.formatTimestamp(System.currentTimeMillis()), 0, 5555
                    )
                )
            }.onSuccess {
                ToastUtils.show(this, "保存成功")
                // 2 reloads the works lists, 9 opens the works video page.
                EventBusUtils.sendEvent(BaseEvent<Any>(2))
                EventBusUtils.sendEvent(BaseEvent<Any>(9))
                // The screen closes only after a successful insert. A failed insert leaves it
                // open, so the user can try saving again.
                activity?.finish()
            }.onError {
                ToastUtils.show(this, "保存失败")
            }
        } else {
            ToastUtils.show(this, "请先修改视频MD5~")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(activity)
        StatusBarUtil.setDarkStatusBarText(activity)
        viewModel.setViewModelAction(this)
        // Giving the layout this page and the view model lets it call these handlers. The
        // lifecycle owner lets its LiveData bindings update the views.
        binding.page = this
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code pickLocalVideo passes to VideoListFragment.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // If there are no extras, nothing changes and the earlier video stays selected.
            val extras = data?.extras ?: return
            // getLong gives 0 for a missing key, so a missing duration shows "00:00".
            binding.tvShowDuration.text = "时间：" + DurationUtils.formatDuration(extras.getLong("duration"))
            binding.tvShowSize.text = "大小：" + FileSizeUtils.formatFileSize(extras.getLong("size"))
            val title = extras.getString("title")
            val path = extras.getString("path")
            // If the title or path is missing, the labels show the new duration and size while the
            // earlier video stays selected.
            if (title != null && path != null) {
                playVideo(path, title)
            }
        }
    }

    companion object {

        fun start(any: Any) {
            com.welsalia.base.util.NavigationUtils.with(any).startFragment(ChangeVideoMd5Fragment::class.java)
        }
    }
}
