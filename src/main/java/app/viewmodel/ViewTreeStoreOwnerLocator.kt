package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

@Composable
fun findViewTreeStoreOwner(): ViewModelStoreOwner? {
    val view = LocalView.current
    // Returns null when findViewTreeViewModelStoreOwner finds no owner for the current view.
    return view.findViewTreeViewModelStoreOwner()
}
