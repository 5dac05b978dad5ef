package koin.state

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KClass
import org.koin.core.error.DefinitionParameterException

class SavedStateParams(val state: SavedStateHandle, values: List<Any?> = emptyList()) :
    cg.a_2(values) {

    /**
     * A request for SavedStateHandle returns the held state, and any other type falls back to the
     * supplied values.
     */
    @Throws(DefinitionParameterException::class)
    override fun <T : Any> j(clazz: KClass<T>): T? =
        if (clazz == SavedStateHandle::class) state as T?
        else super.j(clazz)

    companion object Factory {
        fun create(state: SavedStateHandle, params: cg.a_2): SavedStateParams =
            SavedStateParams(state, params.k())
    }
}
