/*
 * Plays one video from a path and title in the launch extras, with no title bar, handing playback
 * to the VideoPlayerManager singleton. initView makes the status bar transparent with dark text,
 * then gives the source to the player view and starts it. Pause, resume and destroy are forwarded
 * to the manager so playback follows the activity lifecycle.
 */
package com.bririvik.vedioclean.module.works

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.NavigationUtils
import com.bririvik.vedioclean.databinding.ActivityLookVideoBinding
import com.bririvik.vedioclean.module.base.MYBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import com.video.player.lib.manager.VideoPlayerManager

class LookVideoActivity : MYBaseActivity<ActivityLookVideoBinding, LookVideoViewModel>() {

    companion object Launcher {
        fun launch(any: Any, bundle: Bundle) {
            val nav = NavigationUtils.with(any).putBundle(bundle)
            nav.startActivity(LookVideoActivity::class.java)
        }
    }

    /**
     * Koin passes the intent extras to the view model as its bundle.
     */
    private val mViewModel: LookVideoViewModel by viewModel { parametersOf(intent.extras) }

    override fun isImmersive() = true

    override fun shouldShowTitleBar() = false

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setDarkStatusBarText(this)
        binding.lifecycleOwner = this
        binding.page = this
        setupVideoPlayer()
    }

    override fun handleBackPress() {
        // The manager handles back first; the activity finishes only when it returns true.
        if (VideoPlayerManager.getInstance().onBackPressed()) {
            finish()
        }
    }

    private fun setupVideoPlayer() {
        binding.videoPlayer.setGlobaEnable(true)
        binding.videoPlayer.setDataSource(
            viewModel.path,
            viewModel.title
        )
        binding.videoPlayer.startPlayVideo()
        // Unmutes through the shared manager right after playback starts.
        VideoPlayerManager.getInstance().setMute(false)
    }

    fun onClickBack(view: View) {
        finish()
    }

    override val viewModel: LookVideoViewModel get() {
        return mViewModel
    }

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
