package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.k
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

@Composable
fun findViewTreeStoreOwner(): ViewModelStoreOwner? {
    val view = k().current
    // Returns null when ViewTreeViewModelStoreOwner.a finds no owner for the current view.
    return ViewTreeViewModelStoreOwner.a(view)
}
