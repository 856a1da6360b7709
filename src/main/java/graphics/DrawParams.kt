/*
 * Describes the size, density and layout direction that one drawing pass uses.
 */
package graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface DrawParams {
    val size: Size

    val density: Density

    val layoutDirection: LayoutDirection
}
