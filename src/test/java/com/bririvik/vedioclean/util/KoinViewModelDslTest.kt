/*
 * Registers NameViewModel through the koin viewModel definition, then resolves it with
 * SavedStateParams, which carry both a SavedStateHandle and positional parameters.
 */
package com.bririvik.vedioclean.util

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import koin.state.SavedStateParams
import koin.viewmodel.isViewModel
import koin.viewmodel.viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** koin/: the viewModel definition and the parameters that answer SavedStateHandle. */
@RunWith(RobolectricTestRunner::class)
class KoinViewModelDslTest {

    class NameViewModel(val name: String, val state: SavedStateHandle) : ViewModel()

    @Test
    fun viewModelDefinitionsAreFlaggedFactories() {
        var definition: BeanDefinition<*>? = null
        val m = module {
            // The definition the DSL returns is captured so it can be inspected after the module
            // is built; params.get(0) takes the first positional parameter, and scope.get() is
            // answered with the SavedStateHandle.
            definition = viewModel { scope, params -> NameViewModel(params.get(0), scope.get()) }
        }
        assertTrue(definition!!.isViewModel())

        val koin = koinApplication { modules(m) }.koin
        val state = SavedStateHandle()
        /**
         * Bundles the handle with "a": the handle answers the request for SavedStateHandle, and
         * "a" stays at index 0.
         */
        val params = SavedStateParams.create(state, parametersOf("a"))
        val first = koin.get<NameViewModel> { params }
        assertEquals("a", first.name)
        assertSame(state, first.state)
        /**
         * The same params give two different instances, so the definition acts as a factory, not a
         * single.
         */
        assertNotSame(first, koin.get<NameViewModel> { params })
    }
}
