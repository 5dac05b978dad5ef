/*
 * Plays one local audio file taken from the launch arguments and shows its progress on a seek bar.
 * The player is created once in onActivityCreated. The play button, after the storage and
 * recording permissions are granted, loads, pauses or resumes it. While it plays, a Timer thread
 * samples the position every 300 ms and posts it to a Handler that updates the seek bar and time
 * labels. Completion and destruction cancel the timer, and destruction also releases the player.
 */
package com.bririvik.vedioclean.module.works

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.SeekBar
import com.welsalia.base.util.NavigationUtils
import com.welsalia.permission.PermissionHelper
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.databinding.FragmentAudioResultBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.bririvik.vedioclean.util.DurationUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toast.ToastUtils
import java.util.Timer
import java.util.TimerTask

class AudioResultFragment :
    MYBaseFragment<FragmentAudioResultBinding, AudioResultViewModel>(),
    AudioResultViewModel.ViewModelAction {

    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )

    companion object Launcher {
        fun launch(any: Any, bundle: Bundle) {
            val nav = NavigationUtils.with(any).putBundle(bundle)
            nav.startFragment(AudioResultFragment::class.java)
        }
    }

    /**
     * Koin passes the fragment arguments to the view model as its constructor bundle.
     */
    private val mViewModel: AudioResultViewModel by viewModel { parametersOf(arguments) }

    override val viewModel: AudioResultViewModel get() {
        return mViewModel
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun needsStatusBarPadding(): Boolean {
        return true
    }

    override fun onBackClick(view: View) {
        activity?.finish()
    }

    /**
     * Shared by startProgressTimer and resetTimer; null means no task is scheduled, so the next
     * start builds a new one.
     */
    var timerTask: TimerTask? = null
    private var position: Int = 0

    private var mediaPlayer: MediaPlayer? = null

    fun initPlayer() {
        mediaPlayer = MediaPlayer()
        // On natural end the state returns to stopped, so the next tap reloads the file from the
        // start through startPlayback instead of resuming.
        mediaPlayer?.setOnCompletionListener {
            isStopped = true
            binding.ivHandlePlay.setImageResource(R.mipmap.lv_icon_paush)
            resetTimer()
            // A cancelled Timer cannot schedule again, so a replay needs a fresh one
            timer = Timer()
        }
    }

    private var audioPath = ""
    private var audioTitle = ""
    private var label = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.page = this
        viewModel.setViewModelAction(this)
        val entity = viewModel.entity
        // A null entity or path becomes the text "null" here, not an empty path.
        audioPath = entity?.path.toString()

        initPlayer()
        setupSeekBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer stops first so no further task runs against the released player, and pending
        // messages are dropped so none touches the binding after destroy.
        resetTimer()
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }
        progressHandler.removeCallbacksAndMessages(null)
    }

    private fun setupSeekBar() {
        binding.speedSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Progress is in milliseconds because the handler sets the bar's max to the player
            // duration.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mediaPlayer!!.seekTo(seekBar.progress)
            }
        })
    }


    fun requestAudioPermission(view: View) {
        // Playback toggles only in the granted callback; on denial the other lambda shows a toast
        // instead.
        PermissionHelper.requestPermissions(this, permissions.toList(),
            "播放当前的音频文件，需要访问您手机的存储权限与音频录制权限", "拒绝权限后，如需使用需要再次申请",
            { ToastUtils.show(this, "拒绝将无法正常使用该功能") }
        ) {
            togglePlayPause()
        }

    }

    /**
     * True before the first play, after completion and after a failed start; it decides whether a
     * tap reloads the file or only pauses or resumes.
     */
    private var isStopped = true

    private fun togglePlayPause() {
        if (isStopped) {
            startPlayback()
        } else if (mediaPlayer!!.isPlaying) {
            binding.ivHandlePlay.setImageResource(R.mipmap.lv_icon_play)
            mediaPlayer!!.pause()
        } else {
            binding.ivHandlePlay.setImageResource(R.mipmap.lv_icon_paush)
            mediaPlayer!!.start()
        }
    }

    private fun startPlayback() {

        try {
            isStopped = false
            binding.ivHandlePlay.setImageResource(R.mipmap.lv_icon_paush)
            // reset returns the player to idle so setDataSource is allowed again after an earlier
            // run; prepare is synchronous, so the duration is known when startProgressTimer reads
            // it.
            mediaPlayer!!.reset()
            mediaPlayer!!.isLooping = false
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.setDataSource(audioPath)
            mediaPlayer!!.prepare()

            // startProgressTimer overwrites this label with the total duration right after.
            binding.tvCountTime.text = DurationUtils.formatDuration(mediaPlayer!!.currentPosition)
            mediaPlayer!!.start()
            startProgressTimer()
        } catch (e: Exception) {
            // Any failure, such as an unreadable path, leaves the state stopped so the next tap
            // retries the full load.
            isStopped = true
            e.printStackTrace()
        }
    }

    var timer: Timer = Timer()

    @SuppressLint("HandlerLeak")
    var progressHandler: Handler = object : Handler() {

        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            val bundle = message.data
            val duration = bundle.getInt("duration")
            val currentposition = bundle.getInt("currentposition")
            binding.speedSeek.max = duration
            binding.speedSeek.progress = currentposition
            // Samples come every 300 ms and can stop short of the end, so within 300 ms the bar
            // snaps full: duration 60000 and position 59800 leave 200, setting progress to 60000.
            if (duration - currentposition < 300) {
                binding.speedSeek.progress = duration
            }
            binding.tvCurrentTime.text = DurationUtils.formatDuration(currentposition)
        }
    }

    private fun startProgressTimer() {
        // Captured once and copied into every message the task sends.
        val duration = mediaPlayer!!.duration
        binding.tvCountTime.text = DurationUtils.formatDuration(duration)

        if (timer == null) {
            timer = Timer()
        }
        // resetTimer nulls the task so a replay builds a fresh one, since a cancelled TimerTask
        // cannot be scheduled again.
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    val currentposition = mediaPlayer!!.currentPosition
                    val msg = Message.obtain()
                    val bundle = Bundle()
                    bundle.putInt("duration", duration)
                    bundle.putInt("currentposition", currentposition)
                    msg.data = bundle
                    progressHandler.sendMessage(msg)
                }
            }
        }
        timer!!.schedule(timerTask, 300, 300)
    }

    /**
     * purge drops cancelled tasks from the timer queue; nulling the task forces startProgressTimer
     * to build a new one.
     */
    private fun resetTimer() {
        timer?.let {
            it.cancel()
            it.purge()
        }
        timerTask?.let {
            it.cancel()
            timerTask = null
        }
    }

}
