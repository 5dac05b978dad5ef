/*
 * Extends Koin's definition parameters so a SavedStateHandle can be resolved by type next to the
 * ordinary positional values.
 */
package koin.state

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KClass
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.DefinitionParameters

class SavedStateParams(val state: SavedStateHandle, values: List<Any?> = emptyList()) :
    DefinitionParameters(values) {

    /**
     * A request for SavedStateHandle returns the held state. Any other type goes to the parent's
     * lookup over values.
     */
    @Throws(DefinitionParameterException::class)
    override fun <T : Any> getOrNull(clazz: KClass<T>): T? =
        if (clazz == SavedStateHandle::class) state as T?
        else super.getOrNull(clazz)

    companion object Factory {
        // Copies the values of existing parameters and pairs them with the state.
        fun create(state: SavedStateHandle, params: DefinitionParameters): SavedStateParams =
            SavedStateParams(state, params.values)
    }
}
