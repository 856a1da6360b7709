/*
 * When visible, dismisses the host's current snackbar, calls onDismiss, then launches showToast on
 * scope; otherwise does nothing.
 */
package app.checkbox

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ToastHostEffect(
    visible: Boolean, hostState: SnackbarHostState, onDismiss: () -> Unit,
    scope: CoroutineScope, message: Any, action: SnackbarDuration
) {
    if (visible) {
        hostState.currentSnackbarData?.dismiss()
        // Runs synchronously, before showToast starts in the launched coroutine.
        onDismiss()
        scope.launch {
            hostState.showToast(message, action)
        }
    }
}
