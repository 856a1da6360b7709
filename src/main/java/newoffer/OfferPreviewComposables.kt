/*
 * Exposes a composable lambda that renders the error toast preview.
 */
package newoffer

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object OfferPreviewComposables {
    val previewContent: @Composable () -> Unit = {
        ToastPreview()
    }
}
