/*
 * Holds a label and click callback so the primary loading button can be built from a plain object.
 */
package app.contract.management2

import androidx.compose.runtime.Composable
import app.dialog5.loadingButtonPrimary

class DialogTextContent(
    private val text: String,
    val onClick: () -> Unit
) {
    @Composable
    fun Content() {
        loadingButtonPrimary(
            text = text,
            onClick = onClick,

        )
    }
}
