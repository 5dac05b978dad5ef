/*
 * Reads an AnalysisDataResult from the constructor bundle once, at construction, under a fixed
 * key; it is null when that entry is absent.
 */
package com.bririvik.vedioclean.module.home

import android.app.Application
import android.os.Bundle

import com.bririvik.vedioclean.data.bean.AnalysisDataResult
import com.bririvik.vedioclean.module.base.MYBaseViewModel

class AnalysisVideoViewModel(app: Application, bundle: Bundle, ) : MYBaseViewModel(app) {
    val analysisResult = bundle.getParcelable<AnalysisDataResult>("intent_analysis_video_bean")
    var viewModelAction: AnalysisVideoViewModelAction? = null

    interface AnalysisVideoViewModelAction {

    }
}
