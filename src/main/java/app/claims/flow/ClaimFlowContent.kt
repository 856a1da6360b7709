/*
 * Holds a composable lambda that renders the error toast preview.
 */
package app.claims.flow

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

internal object ClaimFlowContent {
    val content: @Composable () -> Unit = { ToastPreview() }
}
