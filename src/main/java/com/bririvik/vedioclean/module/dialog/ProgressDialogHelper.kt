/*
 * Shows and dismisses one progress dialog over a FragmentActivity, using the held dialog reference
 * as the only record of whether one is on screen. show builds a 100dp square dialog with no
 * dimming and the chosen background color, and skips building when a reference is still held.
 * dismiss clears the reference so that the next show builds a fresh dialog.
 */
package com.bririvik.vedioclean.module.dialog

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity

import com.rainy.dialog.BaseDialog
import com.rainy.dialog.bindDialog

import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.databinding.DialogProgressLayoutBinding

import density.DensityUtil

import org.koin.core.context.GlobalContext

class ProgressDialogHelper() {

    private var dialog: BaseDialog? = null

    fun dismiss() {
        try {
            dialog?.apply {
                dismissAllowingStateLoss()
                // Clearing the field is what lets isShow report false again; if
                // dismissAllowingStateLoss throws first, the field stays set and later show calls
                // do nothing.
                this@ProgressDialogHelper.dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun show(activity: FragmentActivity, @ColorInt color: Int = Color.parseColor("#ffffff"), isCanBack: Boolean = false) {
        if (!isShow()) {
            dialog = bindDialog<DialogProgressLayoutBinding> {
                this.setDimAmount(0F)
                // The same flag controls both back-press and outside-touch cancelling, so by
                // default the dialog can only be closed through dismiss.
                this.setCancelOnBack(isCanBack)
                this.setCancelOutside(isCanBack)
                // 100dp in both directions, converted with the globally registered context
                this.setWidth(DensityUtil.dpToPx(GlobalContext.get().get(Context::class, null, null), 100))
                this.setHeight(DensityUtil.dpToPx(GlobalContext.get().get(Context::class, null, null), 100))
                this.setLayoutId(R.layout.dialog_progress_layout)
                this.setAction { dataBinding, baseDialog ->
                    dataBinding.parent.setBackgroundColor(color)
                }
            }

            dialog?.show(activity)
        }
    }

    private fun isShow(): Boolean {
        return null != dialog
    }
}
