/*
 * Plays a parsed video result that arrives in the navigation bundle and lets the user save it to
 * the local database. Koin builds the view model from the fragment arguments, so analysisResult
 * comes from that bundle. onActivityCreated registers this fragment as the view model action,
 * binds the layout and starts playback only when a result exists. onClickSaveVideo inserts a
 * WMFileEntity inside the view model's execute block, then on success posts events, shows a toast
 * and finishes the host activity. Player lifecycle calls go to the shared VideoPlayerManager
 * singleton.
 */
package com.bririvik.vedioclean.module.home

import android.os.Bundle
import android.view.View

import com.welsalia.base.util.NavigationUtils
import com.google.gson.Gson
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.databinding.FragmentAnalysisVideoBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.bririvik.vedioclean.util.DateFormatUtil
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils

import org.greenrobot.eventbus.EventBus

import event.MessageEvent

import org.koin.core.parameter.parametersOf

import com.video.player.lib.manager.VideoPlayerManager

import toast.ToastUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

import log.LogUtils

class AnalysisVideoFragment : MYBaseFragment<FragmentAnalysisVideoBinding, AnalysisVideoViewModel>(),
    AnalysisVideoViewModel.AnalysisVideoViewModelAction {

    /**
     * The fragment's arguments are handed to Koin as the parameter for building the view model,
     * which reads the analysis result from them.
     */
    private val analysisViewModel: AnalysisVideoViewModel by viewModel { parametersOf(arguments) }

    companion object {
        /**
         * The bundle should carry the analysis result under the key that AnalysisVideoViewModel
         * reads, or the screen opens with no video.
         */
        fun start(any: Any, bundle: Bundle) {
            NavigationUtils
                .with(any)
                .putBundle(bundle)
                .startFragment(AnalysisVideoFragment::class.java)
        }
    }

    override val viewModel: AnalysisVideoViewModel get() {
        return analysisViewModel
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    fun onClickSaveVideo(view: View) {

        LogUtils.d("AnalysisVideoFragment -> onClickSaveVideo")
        viewModel.execute {
            val wmDao = WaterMarkDataBase.getDataBase().getWMFileDao()
            // analysisResult is force-unwrapped, so saving with no result throws inside the
            // execute block; a null content only leaves title and url null in the entity.
            val content = viewModel.analysisResult!!.content
            val entity = WMFileEntity(
                null,
                content?.title,
                content?.title,
                content?.url,
                "",
                DateFormatUtil.formatTimestamp(System.currentTimeMillis()),
                0,
                1001
            )
            val gson = Gson()
            // The video part of the content is stored as JSON text on the entity, set after
            // construction and before the insert.
            entity.videoJsonResult = gson.toJson(viewModel.analysisResult!!.content?.video)
            wmDao.insert(entity)
        }.onSuccess {
            // On success, one greenrobot EventBus message and two BaseEvent events go out before
            // the host activity is closed.
            EventBus.getDefault().post(MessageEvent(1, 0))
            ToastUtils.show(this@AnalysisVideoFragment, "保存成功")
            EventBusUtils.sendEvent(BaseEvent<Any>(2))
            EventBusUtils.sendEvent(BaseEvent<Any>(9))
            activity?.finish()
        }.onError {
            ToastUtils.show(this@AnalysisVideoFragment, "保存失败")
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.viewModelAction = this
        binding.setPage(this)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        binding.headerLayout.setOnLeftImageViewClickListener {
            activity?.finish()
        }

        // Playback is set up only when the bundle carried a result, and looping is turned off
        // after playback has started.
        if (viewModel.analysisResult != null) {
            VideoPlayerManager.getInstance().setVideoDisplayType(2)
            binding.videoView.setGlobaEnable(true)
            binding.videoView.setDataSource(viewModel.analysisResult!!.content?.url, viewModel.analysisResult!!.content?.title)
            binding.videoView.startPlayVideo()
            VideoPlayerManager.getInstance().setLoop(false)
        }

    }

    /**
     * Pause, resume and destroy are forwarded to the VideoPlayerManager singleton so that playback
     * follows this fragment's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.getInstance().onDestroy()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.getInstance().onPause()
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.getInstance().onResume()
    }

}
