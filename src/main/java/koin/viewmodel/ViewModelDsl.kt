/*
 * Declares a ViewModel factory inside a ScopeDSL block, bound to that block's scope qualifier
 * rather than the root scope. Like the module version, it registers the definition and then flags
 * it with setIsViewModel.
 */
package koin.viewmodel

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.addDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL

/**
 * Only override comes from the caller. The first Options argument is fixed to false, and each
 * resolution runs the definition anew.
 */
inline fun <reified T : ViewModel> ScopeDSL.viewModel(
    qualifier: Qualifier? = null,
    override: Boolean = false,
    noinline definition: (Scope, DefinitionParameters) -> T
): BeanDefinition<T> = BeanDefinition<T>(
    this.scopeQualifier,
    T::class, qualifier, definition, Kind.Factory, emptyList(),
    Options(false, override)
)
    .also {
        // Registers the definition in the scope block's own definition set.
        this.definitions.addDefinition(it)
        it.setIsViewModel()
    }
