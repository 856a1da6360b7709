/*
 * Fallback params with zero size, density and font scale of 1 and left-to-right layout. This is
 * the default for DensityImpl.params.
 */
package graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal object EmptyDrawParams : DrawParams {
    override val size: Size = Size.Zero

    override val density: Density = Density(1f, 1f)

    override val layoutDirection: LayoutDirection = LayoutDirection.Ltr
}
