/*
 * List view model base that adds nothing to AhzyListViewModel and hands it the Application.
 */
package com.bririvik.vedioclean.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyListViewModel

abstract class MYBaseListViewModel<T>(app: Application) : AhzyListViewModel<T>(app)
