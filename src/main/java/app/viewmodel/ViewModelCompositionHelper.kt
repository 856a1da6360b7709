package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns an existing [VM] or creates a new one in the given [ViewModelStoreOwner], or in
 * the [ViewModelStoreOwner] set in [LocalViewModelStoreOwner].
 *
 * Will throw an [IllegalStateException] if no [ViewModelStoreOwner] is given and none is available via
 * [LocalViewModelStoreOwner].
 *
 * @param modelClass The view model class.
 * @param viewModelStoreOwner the [ViewModelStoreOwner] to use. Defaults to the one from
 * [LocalViewModelStoreOwner].
 * @param key The key of the [ViewModel], or `null`.
 * @param factory The factory used to create the [ViewModel]. If `null`, the default factory of
 * [viewModelStoreOwner] is used when it has one.
 * @param extras The [CreationExtras] provided to the [ViewModelProvider.c_2].
 */
@Composable
fun <VM : ViewModel> viewModelWithDefaults(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        // Defaults are evaluated left to right, so these extras see the already resolved owner.
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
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
