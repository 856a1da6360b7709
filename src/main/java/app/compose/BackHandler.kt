/*
 * Hooks a composable into system back handling. One remembered callback is added to the resolved
 * back dispatcher under the current lifecycle owner, and it is removed when the composition
 * leaves.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun backHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val backCallback = remember {
        BackHandlerCallback(
            enabled,
            currentOnBack
        )
    }
    // Runs after each successful recomposition, so the callback follows changes to enabled without
    // being recreated.
    SideEffect {
        backCallback.isEnabled = enabled
    }
    val backDispatcher =
        OnBackPressedOwnerResolver.resolveOnBackPressedOwner()?.onBackPressedDispatcher
            ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")

    val lifecycleOwner = LocalLifecycleOwner.current

    // A new lifecycle owner or dispatcher first removes the callback, then adds it again.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}
