/*
 * Keeps a video path and title as observable LiveData for a video-to-audio screen, both starting
 * empty, next to a nullable action callback whose interface declares no methods.
 */
package com.bririvik.vedioclean.module.common

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bririvik.vedioclean.module.base.MYBaseViewModel

class VideoToAudioViewModel(app: Application) : MYBaseViewModel(app) {

    var viewModelAction: VideoToAudioViewModelAction? = null
    var videoPathLiveData = MutableLiveData("")
    var videoTitleLiveData = MutableLiveData("")

    interface VideoToAudioViewModelAction {

    }
}
