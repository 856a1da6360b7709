package app.obvelia.rooms

import androidx.compose.ui.graphics.Color

/**
 * Pairs an Int text value with a Color.
 */
internal data class ExampleLine(  val text: Int,  val color: Color)
