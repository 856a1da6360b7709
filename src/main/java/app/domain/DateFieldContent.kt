package app.domain

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The text is captured once at construction, so the slot always shows that value.
 */
class DateFieldContent(private val text: String) {
    // Slot content of a date text field: shows the captured text.
    val renderDateText: @Composable BoxScope.() -> Unit = { Text(text) }
}
