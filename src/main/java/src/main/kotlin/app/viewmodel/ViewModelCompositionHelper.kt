package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.n0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.q_2
import androidx.lifecycle.t0_2
import d2.a_2

/**
 * Returns an existing [VM] or creates a new one in the given [t0_2], or in
 * the [t0_2] set in [LocalViewModelStoreOwner].
 *
 * Will throw an [IllegalStateException] if no [t0_2] is given and none is available via
 * [LocalViewModelStoreOwner].
 *
 * @param modelClass The view model class.
 * @param viewModelStoreOwner the [t0_2] to use. Defaults to the one from
 * [LocalViewModelStoreOwner].
 * @param key The key of the [n0_2], or `null`.
 * @param factory The factory used to create the [n0_2]. If `null`, the default factory of
 * [viewModelStoreOwner] is used when it has one.
 * @param extras The [a_2] provided to the [q0_2.c_2].
 */
@Composable
fun <VM : n0_2> viewModelWithDefaults(
    modelClass: Class<VM>,
    viewModelStoreOwner: t0_2 = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: q0_2.c_2? = null,
    extras: a_2 = if (viewModelStoreOwner is q_2) {
        // Defaults are evaluated left to right, so these extras see the already resolved owner.
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        a_2.a_3.b
    }
): VM {
    // Defaults are gathered here, and the store lookup happens in resolveViewModel, which takes a
    // KClass.
    return viewModelStoreOwner.resolveViewModel(
        modelClass = modelClass.kotlin,
        key = key,
        factory = factory,
        extras = extras,
    )
}
