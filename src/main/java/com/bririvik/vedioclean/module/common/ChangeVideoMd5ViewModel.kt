/*
 * Holds observable screen state as LiveData: source and output paths, a processing flag, and
 * progress and status text, each starting empty or false, plus an optional action callback.
 */
package com.bririvik.vedioclean.module.common

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bririvik.vedioclean.module.base.MYBaseViewModel

class ChangeVideoMd5ViewModel(app: Application) : MYBaseViewModel(app) {

    interface ViewModelAction

    var sourcePath = MutableLiveData<String>("")
    var outputPath = MutableLiveData<String>("")
    var processing = MutableLiveData<Boolean>(false)
    var progressText = MutableLiveData<String>("")
    var statusText = MutableLiveData<String>("")

    /**
     * Stays null until setViewModelAction is called, so callers must handle the unset case.
     */
    var action: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        action = viewModelAction
    }
}
