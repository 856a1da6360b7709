/*
 * Holds one composable lambda that renders the error toast preview.
 */
package app.preview2

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object ComposableSingletons {

    val lambda: @Composable () -> Unit = {
        ToastPreview()
    }
}
