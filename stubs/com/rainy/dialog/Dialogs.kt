// Stands in for the dialog builder library com.rainy.dialog (not served): the bindDialog entry points.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

/** Builds a data-binding dialog; [block] sets its options (layoutId, action, sizes, cancelling). */
fun <B : ViewDataBinding> bindDialog(block: BindDialog<B>.() -> Unit): BindDialog<B> = BindDialog<B>().apply(block)

object CommonDialogs {
    fun <B : ViewDataBinding> bindDialog(block: BindDialog<B>.() -> Unit): BindDialog<B> = com.rainy.dialog.bindDialog(block)
}
