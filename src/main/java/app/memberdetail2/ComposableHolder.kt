/*
 * Holds one shared composable lambda that renders the error toast preview. The private constructor
 * makes `instance` the only holder.
 */
package app.memberdetail2

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

class ComposableHolder private constructor() {
    val content: @Composable () -> Unit
        get() = Companion.content

    companion object {
        val instance = ComposableHolder()

        private val content: @Composable () -> Unit = {
            ToastPreview()
        }
    }
}
