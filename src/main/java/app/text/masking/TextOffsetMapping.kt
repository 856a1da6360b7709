package app.text.masking

import androidx.compose.ui.text.input.OffsetMapping
import app.text2.groupDigits

/**
 * [OffsetMapping] between the original text and its [groupDigits] form.
 *
 * We count non-whitespace chars up to [offset] in the transformed string to get
 * the corresponding position in the original, and walk the transformed string
 * the same way for the reverse direction.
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
        // Groups are counted from the right, so a prefix groups differently from the whole text:
        // walk the transformed text until offset original chars are passed; past the end clamps.
        var count = 0
        transformedText.forEachIndexed { i, c ->
            if (count == offset) return i
            if (!c.isWhitespace()) count++
        }
        return transformedText.length
    }
}
