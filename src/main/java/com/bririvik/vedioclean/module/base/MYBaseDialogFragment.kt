/*
 * Base for data-binding dialog fragments that run coroutines on the main dispatcher and can be
 * shown from their class alone. The show helper builds an instance through the FragmentManager's
 * fragment factory. onCreateView inflates VB via ViewBindingUtil into mViewBinding before calling
 * initView. onCreateDialog applies the overridable cancel flags, and the scope is cancelled on
 * detach.
 */
package com.bririvik.vedioclean.module.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.util.ViewBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope {

    /**
     * Backs coroutineContext, so launches inside the fragment run on the main dispatcher in this
     * scope.
     */
    protected val scope = MainScope()

    lateinit var mViewBinding: VB

    override fun onDetach() {
        super.onDetach()
        // Cancels the scope and its pending work; since the scope is never recreated, later
        // launches on this instance are cancelled immediately.
        cancel()
    }

    /**
     * With the default false, the back key and other cancel paths leave the dialog open.
     */
    open fun isDialogCancelable(): Boolean {
        return false
    }

    open fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's theme; the window and decor backgrounds are cleared so only the
        // inflated layout shows.
        val dialog = Dialog(requireContext(), theme)
        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.decorView.setBackground(null)
        dialog.setCancelable(isDialogCancelable())
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        // A true return consumes the key. With isCanceledOnTouchOutside left false, every key
        // including back is swallowed; an override returning true lets keys pass.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, _, _ -> !isCanceledOnTouchOutside() })
        return dialog
    }

    /**
     * Not called here; a subclass calls it to hide the status and navigation bars in sticky
     * immersive mode.
     */
    fun applyFullscreen(dialog: Dialog){
        // noinspection deprecation
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // noinspection deprecation
        dialog.window!!.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    companion object {
        /**
         * The factory builds the fragment by class name, so clazz must be instantiable that way,
         * and no arguments Bundle is set. The tag is clazz.name, so findFragmentByTag with that
         * name finds it. Calling show twice adds two instances under the same tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            clazz: Class<out DialogFragment>
        ) {
            val dialog = fragmentManager.fragmentFactory.instantiate(
                clazz.classLoader, clazz.name
            ) as DialogFragment

            dialog.show(fragmentManager.beginTransaction(), clazz.name)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The unchecked cast depends on ViewBindingUtil producing a binding of the VB type.
        mViewBinding = ViewBindingUtil.inflateBinding(this, inflater, container) as VB
        initView()
        return mViewBinding.root
    }

    abstract fun initView()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


}
