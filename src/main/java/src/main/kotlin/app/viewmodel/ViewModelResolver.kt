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
    factory: ViewModelProvider.c_2?,
    extras: CreationExtras,
): VM {
    // Order: explicit factory first, then the HasDefaultViewModelProviderFactory default factory, else ViewModelProvider.b_2.c with only this,
    // where extras are not forwarded.
    val viewModelProvider = when {
        factory != null -> ViewModelProvider.b.a(viewModelStore, factory, extras)
        this is HasDefaultViewModelProviderFactory -> ViewModelProvider.b.a(
            this.viewModelStore,
            this.defaultViewModelProviderFactory,
            extras,
        )
        else -> ViewModelProvider.b_2.c(ViewModelProvider.b, this, null, null, 6, null)
    }

    return if (key != null) {
        viewModelProvider.c(key, modelClass)
    } else {
        viewModelProvider.d(modelClass)
    }
}
