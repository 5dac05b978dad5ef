/*
 * Checks that bindDialog inflates its layoutId through data binding, hands the binding and the
 * dialog to action, and reports dismissal through onDismiss. The dialog is a fragment, so showing
 * and dismissing take effect only after the main looper idles.
 */
package com.welsalia.base

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.databinding.DialogEditnameLayoutBinding
import com.rainy.dialog.bindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindDialogTest {

    @Test
    fun bindDialogInflatesItsLayoutThroughDataBindingAndHandsOverBindingAndDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var bound: DialogEditnameLayoutBinding? = null
        var dismissed = false
        // The builder sets the width share, back-press behaviour, layout and callbacks; action
        // runs with the inflated binding once the view exists.
        val dialog = bindDialog<DialogEditnameLayoutBinding> {
            widthScale = 0.8f
            cancelOnBack = false
            layoutId = R.layout.dialog_editname_layout
            onDismiss = { dismissed = true }
            // The dialog passed to action is nullable, hence the safe call on dismiss.
            action = { binding, dialog ->
                bound = binding
                binding.setOnClickCancel { dialog?.dismiss() }
            }
        }
        dialog.show(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = bound!!
        assertSame(binding, dialog.binding)
        assertTrue(dialog.dialog!!.isShowing)
        assertSame(binding.root, dialog.requireView())
        // The title comes from the layout's own text resource, showing the real layout was
        // inflated.
        assertEquals(activity.getString(R.string.base_rename_title), binding.tvTitle.text.toString())

        binding.tvCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
        // After dismissal the fragment is removed, not only hidden.
        assertFalse(dialog.isAdded)
    }
}
