/*
 * Collects inline text contents under string ids, ready for a Compose text's inline content map.
 * Each add call returns the same builder so calls can be chained, and the contents map is filled
 * in call order.
 */
package app.ui.composables

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class InlineContentTemplateBuilder {
    /**
     * The map is public and mutable, and adding an id a second time replaces its earlier entry.
     */
    val contents = mutableMapOf<String, InlineTextContent>()

    fun add(
        id: String,
        width: TextUnit,
        height: TextUnit,
        alignment: PlaceholderVerticalAlign = PlaceholderVerticalAlign.Center,
        content: @Composable () -> Unit
    ): InlineContentTemplateBuilder {
        contents[id] = InlineTextContent(
            Placeholder(
                width = width,
                height = height,
                placeholderVerticalAlign = alignment
            )
        ) {
            // The wrapper ignores the alternate text string that InlineTextContent passes to its
            // content.
            content()
        }
        return this
    }

    // Reserves inline space of the given width with zero height and no visible content.
    fun addWithDefaultHeight(
        id: String,
        width: TextUnit,
        alignment: PlaceholderVerticalAlign = PlaceholderVerticalAlign.Center,
    ): InlineContentTemplateBuilder {
        add(id, width, 0.sp, alignment) {}
        return this
    }
}
