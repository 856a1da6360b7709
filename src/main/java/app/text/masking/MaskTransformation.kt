package app.text.masking

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.text2.applyPhoneMask

/**
 * [VisualTransformation] that formats the text using [mask].
 *
 * Uses [MaskedOffsetMapping] for cursor handling between the raw and the masked text.
 */
internal class MaskTransformation(
    private val mask: String,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        // Display text and mapping both come from one mask so offsets agree.
        val masked = original.applyPhoneMask(mask)

        // Built per filter call for this exact text; never reuse across edits.
        val offsetMapping = MaskedOffsetMapping(
            originalText = original,
            transformedText = masked,
            mask = mask,
        )

        return TransformedText(
            text = AnnotatedString(masked),
            offsetMapping = offsetMapping,
        )
    }
}
