/*
 * Open view model base that adds nothing to AhzyViewModel and passes the Application through.
 */
package com.bririvik.vedioclean.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

open class MYBaseViewModel(app: Application) : AhzyViewModel(app)
