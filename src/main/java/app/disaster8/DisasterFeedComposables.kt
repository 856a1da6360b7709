/*
 * Exposes a composable lambda that only shows the error toast preview.
 */
package app.disaster8

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

internal object DisasterFeedComposables {

    val content = @Composable {
        ToastPreview()
    }
}
