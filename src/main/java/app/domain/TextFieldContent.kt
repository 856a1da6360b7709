package app.domain

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The text is fixed at construction; a new instance is needed to show different text.
 */
class TextFieldContent(private val text: String) {
    // Slot content of a text field: shows the captured text.
    val renderText: @Composable BoxScope.() -> Unit = { Text(text) }
}
