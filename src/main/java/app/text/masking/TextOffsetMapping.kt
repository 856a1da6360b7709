package app.text.masking

import androidx.compose.ui.text.input.OffsetMapping
import app.text2.groupDigits

/**
 * [OffsetMapping] between the original text and its [groupDigits] form.
 *
 * We count non-whitespace chars up to [offset] in the transformed string to get
 * the corresponding position in the original, and format the original prefix
 * again for the reverse direction.
 */
internal class TextOffsetMapping(
    private val originalText: String,
    private val transformedText: String,
) : OffsetMapping {

    /** [offset] – position in [transformedText]; result – position in [originalText]. */
    override fun transformedToOriginal(offset: Int): Int {
        // Relies on groupDigits inserting only whitespace; "12 345" with offset 4 takes "12 3",
        // counting 3 original chars.
        val s = transformedText.take(offset)
        var count = 0
        for (i in s.indices) {
            if (!s[i].isWhitespace()) count++
        }
        return count
    }

    /** [offset] – position in [originalText]; result – position in [transformedText]. */
    override fun originalToTransformed(offset: Int): Int {
        val s = originalText.take(offset)
        // Formatting just the prefix gives the cursor's display position; take clamps offsets past
        // the end.
        return s.groupDigits().length
    }
}
