package koin.viewmodel

import androidx.lifecycle.ViewModel
import bg.a
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

internal const val isViewModelKey: String = "isViewModel"

fun yf.a_2<*>.setIsViewModel(): Unit = q()
    .f(isViewModelKey, true)

/**
 * Definitions that never had the flag set read as false.
 */
fun yf.a_2<*>.isViewModel(): Boolean = q()
    .e<Boolean>(isViewModelKey) ?: false

/**
 * Kind.Factory builds a new instance on every lookup, and setIsViewModel marks the definition for
 * isViewModel checks.
 */
inline fun <reified T : ViewModel> bg.a_2.viewModel(
    qualifier: dg.a_2? = null,
    override: Boolean = false,
    noinline definition: (Scope, cg.a_2) -> T
): yf.a_2<T> = yf.a_2<T>(
    g(),
    T::class,
    qualifier,
    definition,
    Kind.Factory,
    emptyList(),
    n(override)
)
    .also {
        d().a(it)
        it.setIsViewModel()
    }
