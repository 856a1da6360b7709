package app.text.masking

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.text2.groupDigits

/**
 * [VisualTransformation] that:
 * 1. Formats the text with [groupDigits]
 * 2. Appends a "km" suffix when the formatted text isn't blank
 *
 * The offset mapping only covers the formatted text, not the suffix.
 */
internal class DistanceFormatter : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        val formatted = original.groupDigits()

        // Append the "km" suffix only when the formatted text isn't blank.
        val suffix = if (formatted.isBlank()) "" else "km"
        // A blank formatted text still yields a single space, because the separator is always
        // added.
        val display = "$formatted $suffix"

        // Mapping spans only formatted, so the suffix is never reachable by offsets.
        val offsetMapping = TextOffsetMapping(
            originalText = original,
            transformedText = formatted,
        )

        return TransformedText(
            text = AnnotatedString(display),
            offsetMapping = offsetMapping,
        )
    }

}
