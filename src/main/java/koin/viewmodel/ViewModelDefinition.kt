// Module.rootScope and Module.definitions are Koin's @PublishedApi internals, read here as Koin's own viewModel DSL does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package koin.viewmodel

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal const val isViewModelKey: String = "isViewModel"

/**
 * Stores true under isViewModelKey in the definition's properties.
 */
fun BeanDefinition<*>.setIsViewModel(): Unit = properties
    .set(isViewModelKey, true)

/**
 * Gives false when the flag is absent, so only definitions passed through setIsViewModel count as
 * ViewModels.
 */
fun BeanDefinition<*>.isViewModel(): Boolean = properties
    .getOrNull<Boolean>(isViewModelKey) ?: false

/**
 * Registers T in the module's root scope as Kind.Factory, so each resolution runs the definition
 * again. makeOptions(override) decides whether it may replace an existing definition.
 */
inline fun <reified T : ViewModel> Module.viewModel(
    qualifier: Qualifier? = null,
    override: Boolean = false,
    noinline definition: (Scope, DefinitionParameters) -> T
): BeanDefinition<T> = BeanDefinition<T>(
    rootScope,
    T::class,
    qualifier,
    definition,
    Kind.Factory,
    emptyList(),
    makeOptions(override)
)
    .also {
        // The definition is added first and flagged after, which works because both steps touch
        // the same object the module now holds.
        definitions.addDefinition(it)
        it.setIsViewModel()
    }
