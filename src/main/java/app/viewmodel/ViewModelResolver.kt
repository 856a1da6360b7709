/*
 * Resolves a ViewModel of the requested class from this ViewModelStoreOwner by building a
 * ViewModelProvider and reading from it. The factory precedence below picks the provider. The
 * optional key then selects which stored instance is returned, so two different keys give two
 * instances of the same class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal fun <VM : ViewModel> ViewModelStoreOwner.resolveViewModel(
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    // Order: explicit factory first, then the HasDefaultViewModelProviderFactory default factory, else ViewModelProvider.create with only this,
    // where extras are not forwarded.
    val viewModelProvider = when {
        factory != null -> ViewModelProvider.create(viewModelStore, factory, extras)
        this is HasDefaultViewModelProviderFactory -> ViewModelProvider.create(
            this.viewModelStore,
            this.defaultViewModelProviderFactory,
            extras,
        )
        else -> ViewModelProvider.create(this)
    }

    // Without a key, the provider uses its default key for the class, so repeated calls with the
    // same owner and class share one instance.
    return if (key != null) {
        viewModelProvider[key, modelClass]
    } else {
        viewModelProvider[modelClass]
    }
}
