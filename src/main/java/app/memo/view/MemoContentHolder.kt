/*
 * Exposes a composable lambda that renders the imported toast preview.
 */
package app.memo.view

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object MemoContentHolder {
    val contentLambda: @Composable () -> Unit = {
        ToastPreview()
    }
}
