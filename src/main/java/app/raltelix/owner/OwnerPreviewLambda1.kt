/*
 * Renders the imported error toast preview with no arguments.
 */
package app.raltelix.owner

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

internal class OwnerPreviewLambda1 {
    @Composable
    fun render() {
        ToastPreview()
    }
}
