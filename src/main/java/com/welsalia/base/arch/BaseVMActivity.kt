package com.welsalia.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.ViewBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import statusbar.StatusBarUtil
import kotlin.coroutines.CoroutineContext

/**
 * Activity base: sets the binding named by its type argument as content, holds the view model, hands the start to
 * [initView] and the back key to [handleBackPress]; a coroutine scope on the main thread that ends with the activity.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    abstract val viewModel: VM

    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("${javaClass.simpleName}: binding used before onCreate")

    /** Shows this activity's action bar. */
    open fun shouldShowTitleBar(): Boolean = false

    open fun initView(savedInstanceState: Bundle?) {}

    open fun handleBackPress() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val created = ViewBindingUtil.inflateBinding(this, layoutInflater) as VB
        _binding = created
        setContentView(created.root)
        (created as? ViewDataBinding)?.lifecycleOwner = this
        supportActionBar?.let { if (shouldShowTitleBar()) it.show() else it.hide() }
        if (isImmersive()) {
            StatusBarUtil.setTransparentStatusBar(this)
        }
        initView(savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
