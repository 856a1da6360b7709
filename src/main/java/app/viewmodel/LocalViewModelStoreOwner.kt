package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
    /**
     * Defaults to null so that current falls back to the view-tree lookup when nothing is
     * provided.
     */
    private val storeOwnerProvider = compositionLocalOf<ViewModelStoreOwner?> { null }

    // The provided owner, or else the one found in the view tree of the current view.
    val current: ViewModelStoreOwner?
        @Composable
        get() = storeOwnerProvider.current ?: findViewTreeStoreOwner()

    /**
     * A provided owner takes precedence over the one found in the view tree.
     */
    infix fun provide(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> {
        return storeOwnerProvider.provides(viewModelStoreOwner)
    }
}
