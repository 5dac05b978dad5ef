package com.welsalia.base.arch

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * View model base: the application, coroutine tasks with success and error callbacks on the main thread, and an
 * EventBus registration for view models whose [isEventBusEnabled] says so (undone in [onCleared]).
 */
open class BaseViewModel(val app: Application) : AndroidViewModel(app) {

    init {
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /** True for view models that hold `@Subscribe` methods. */
    open fun isEventBusEnabled(): Boolean = false

    fun getContext(): Context = app

    /** Runs [block] in this view model's scope on the main thread (suspending calls inside are main-safe). */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Task<T> = start(Dispatchers.Main, block)

    /** Runs [block] off the main thread, for blocking work; the callbacks still run on the main thread. */
    fun <T> runTask(block: suspend CoroutineScope.() -> T): Task<T> = start(Dispatchers.IO, block)

    private fun <T> start(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): Task<T> {
        val task = Task<T>()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = withContext(dispatcher) { block() }
                task.succeed(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                task.fail(e)
            }
        }
        return task
    }

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The outcome of one [execute] or [runTask]: callbacks may be added before or after it ends, each runs once.
     */
    class Task<T> internal constructor() {
        private var done = false
        private var result: T? = null
        private var error: Throwable? = null
        private var success: ((T) -> Unit)? = null
        private var failure: ((Throwable) -> Unit)? = null

        fun onSuccess(callback: (T) -> Unit): Task<T> {
            success = callback
            if (done && error == null) {
                @Suppress("UNCHECKED_CAST")
                callback(result as T)
            }
            return this
        }

        fun onError(callback: (Throwable) -> Unit): Task<T> {
            failure = callback
            error?.let { callback(it) }
            return this
        }

        internal fun succeed(value: T) {
            done = true
            result = value
            success?.invoke(value)
        }

        internal fun fail(e: Throwable) {
            done = true
            error = e
            val callback = failure
            if (callback != null) callback(e) else Log.e("BaseViewModel", "task failed", e)
        }
    }
}
