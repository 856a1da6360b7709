package newoffer

import androidx.compose.runtime.Composable
import app.checkbox.ToastPreview

object OfferPreviewComposables {
    /**
     * Shows ToastPreview only, with no parameters or state.
     */
    val previewContent: @Composable () -> Unit = {
        ToastPreview()
    }
}
