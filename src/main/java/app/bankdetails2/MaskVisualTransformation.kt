/*
 * Shows field input through a mask while the stored value stays raw: filter masks the whole text
 * for display, and the inner mapping converts cursor offsets between raw and masked text so typing
 * and selection stay aligned.
 */
package app.bankdetails2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.text2.applyPhoneMask

class MaskVisualTransformation : VisualTransformation {
    val mask: String = "####"
    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        val newText = originalText.applyPhoneMask(mask)
        return TransformedText(
            text = AnnotatedString(
                text = newText,
            ),
            offsetMapping = MaskOffsetMapping(originalText, newText),
        )
    }

    inner class MaskOffsetMapping(
        private val originalText: String,
        private val transformedText: String,
    ) : OffsetMapping {
        /**
         * Masks only the first offset raw characters and takes the result's length, so separators
         * added inside that prefix move the cursor forward.
         */
        override fun originalToTransformed(offset: Int): Int {
            val subString = originalText.take(offset)
            return subString.applyPhoneMask(mask).length
        }

        /**
         * Counts non-whitespace characters before the cursor, which maps back correctly only while
         * the mask inserts nothing but whitespace.
         */
        override fun transformedToOriginal(offset: Int): Int {
            val subString = transformedText.take(offset)
            return subString.count { !it.isWhitespace() }
        }
    }
}
