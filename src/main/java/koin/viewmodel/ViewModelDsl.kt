package koin.viewmodel

import androidx.lifecycle.ViewModel
import bg.a
import gg.d_2
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

/**
 * Like the module builder, this registers a factory definition and then flags it as a view model.
 */
inline fun <reified T : ViewModel> d_2.viewModel(
    qualifier: dg.a_2? = null,
    override: Boolean = false,
    noinline definition: (Scope, cg.a_2) -> T
): yf.a_2<T> = yf.a_2<T>(
    this.d(),
    T::class, qualifier, definition, Kind.Factory, emptyList(),
    yf.f_2(false, override)
)
    .also {
        this.c().a(it)
        it.setIsViewModel()
    }
