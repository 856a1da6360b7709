package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.n0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.q_2
import androidx.lifecycle.t0_2
import d2.a_2

/**
 * Returns an existing [VM] or creates a new one; see [viewModelWithDefaults].
 */
@Composable
fun <VM : n0_2> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: t0_2 = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: q0_2.c_2? = null,
    extras: a_2 = if (viewModelStoreOwner is q_2) {
        // Owner-supplied extras are used only when the owner is a q_2; otherwise a_2.a_3.b.
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        a_2.a_3.b
    }
): VM {
    // Same defaults as viewModelWithDefaults; changing one signature requires changing the other.
    return  viewModelWithDefaults(modelClass, viewModelStoreOwner, key, factory, extras)
}
