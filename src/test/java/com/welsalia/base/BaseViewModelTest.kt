/*
 * Checks two AhzyViewModel behaviours through Probe: execute passing a block's result or exception
 * to its callbacks, and clearing the ViewModelStore undoing the EventBus registration that
 * isEventBusEnabled turns on. probe builds the ViewModel through the Android factory, so Probe
 * keeps a public constructor taking only the Application.
 */
package com.welsalia.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.welsalia.common.module.base.AhzyViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * Returning true here registers the instance with the default EventBus, so onText receives
     * every String posted there.
     */
    class Probe(app: Application) : AhzyViewModel(app) {
        val received = ArrayList<String>()

        override fun isEventBusEnabled(): Boolean = true

        @Subscribe
        fun onText(text: String) {
            received.add(text)
        }
    }

    private fun probe(store: ViewModelStore): Probe =
        ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()))[Probe::class.java]

    @Test
    fun executeHandsTheResultToOnSuccessAndAFailureToOnError() {
        val vm = probe(ViewModelStore())
        var result: Int? = null
        var error: Throwable? = null
        vm.execute { 6 * 7 }.onSuccess { result = it }.onError { error = it }
        var failed: Throwable? = null
        var wrongSuccess = false
        vm.execute<Int> { throw IOException("offline") }.onSuccess { wrongSuccess = true }.onError { failed = it }
        // The callbacks arrive only once the main looper runs, so results are checked after idling
        // it.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(42, result)
        assertNull(error)
        assertFalse(wrongSuccess)
        assertEquals("offline", failed?.message)
    }

    @Test
    fun clearingTheViewModelUndoesItsEventBusRegistration() {
        val store = ViewModelStore()
        val vm = probe(store)
        // The default @Subscribe mode delivers on the posting thread before post returns, so the
        // list can be checked at once.
        EventBus.getDefault().post("first")
        assertEquals(listOf("first"), vm.received)

        // Clearing the store calls onCleared, which unregisters the instance; a later post no
        // longer reaches it.
        store.clear()
        assertFalse(EventBus.getDefault().isRegistered(vm))
        EventBus.getDefault().post("second")
        assertEquals(listOf("first"), vm.received)
    }
}
