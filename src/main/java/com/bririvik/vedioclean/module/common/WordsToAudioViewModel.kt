/*
 * Base view model for a words-to-audio screen that only carries a nullable action callback whose
 * interface declares no methods.
 */
package com.bririvik.vedioclean.module.common

import android.app.Application

import com.bririvik.vedioclean.module.base.MYBaseViewModel

class WordsToAudioViewModel(app: Application) : MYBaseViewModel(app) {
    var viewModelAction: WordsToAudioViewModelAction? = null

    interface WordsToAudioViewModelAction {

    }
}
