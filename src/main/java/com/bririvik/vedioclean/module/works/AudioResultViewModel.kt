/*
 * Holds the file entity read from the launch bundle under "intent_item", null when absent, and
 * keeps the fragment as its callback through an interface with no methods.
 */
package com.bririvik.vedioclean.module.works

import android.app.Application
import android.os.Bundle
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.module.base.MYBaseViewModel

/**
 * 展示
 */
class AudioResultViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(
    app) {
    interface ViewModelAction {
    }

    val entity: WMFileEntity? = bundle.getParcelable("intent_item")



    private var viewModelAction: ViewModelAction? = null


    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.viewModelAction = viewModelAction
    }


}
