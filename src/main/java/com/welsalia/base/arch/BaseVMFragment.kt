package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.ViewBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import statusbar.StatusBarUtil
import kotlin.coroutines.CoroutineContext

/**
 * Page base: inflates the binding named by its type argument (data bindings get the view's lifecycle owner), holds the
 * page's view model, and is a coroutine scope on the main thread that ends with the page.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    abstract val viewModel: VM

    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("${javaClass.simpleName}: binding used outside its view")

    /** Shows the host activity's action bar (with the activity title) while this page is shown. */
    open fun shouldShowTitleBar(): Boolean = false

    /** Lays the page under a transparent status bar. */
    open fun isImmersive(): Boolean = false

    /** Runs once the view is created. */
    open fun initData() {}

    /** Back button of the page's own header. */
    open fun onBackClick(view: View) {
        finishPage()
    }

    fun finishPage() {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        val created = ViewBindingUtil.inflateBinding(this, inflater, container) as VB
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (_binding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            if (shouldShowTitleBar()) it.show() else it.hide()
        }
        if (isImmersive()) {
            StatusBarUtil.setTransparentStatusBar(activity)
        }
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (_binding as? ViewDataBinding)?.unbind()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
