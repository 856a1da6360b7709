package text.style

import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * Class specifying Placeholder parameters.
 *
 * @param width Width of the placeholder.
 * @param height Height of the placeholder.
 * @param placeholderVerticalAlign How the placeholder rectangular region should be placed relative to
 * the line. See [PlaceholderVerticalAlign] for all the available variations.
 *
 */
data class Placeholder(
    val width: TextUnit,
    val height: TextUnit,
    val placeholderVerticalAlign: PlaceholderVerticalAlign
) {
    /**
     * Both sizes must be concrete; an unspecified width or height throws IllegalArgumentException
     * at construction, so every Placeholder has a measurable box.
     */
    init {
        require(!width.isUnspecified) { "width cannot be TextUnit.Unspecified" }
        require(!height.isUnspecified) { "height cannot be TextUnit.Unspecified" }
    }

}
