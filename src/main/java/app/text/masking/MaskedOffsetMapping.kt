package app.text.masking

import androidx.compose.ui.text.input.OffsetMapping
import app.text2.applyPhoneMask

/** [OffsetMapping] between masked display string and raw string. */
internal class MaskedOffsetMapping(
    private val originalText: String,
    private val transformedText: String,
    private val mask: String,
) : OffsetMapping {

    /** [offset] – position in [transformedText]; result – position in [originalText]. */
    override fun transformedToOriginal(offset: Int): Int {
        // Any non-whitespace mask literal would be counted as an original char here.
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
        // Masking the raw prefix gives how many display chars precede the cursor.
        return s.applyPhoneMask(mask).length
    }
}
