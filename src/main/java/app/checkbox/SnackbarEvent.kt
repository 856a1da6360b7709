/*
 * Sealed event type: either Idle, or True carrying a SnackbarHostState.
 */
package app.checkbox

import androidx.compose.material3.SnackbarHostState

sealed class SnackbarEvent {

  object Idle : SnackbarEvent()

  data class True(val snackbarHostState: SnackbarHostState) : SnackbarEvent()
}
