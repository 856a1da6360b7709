package app.offer.viewdata

import app.theme.AppColors
import androidx.compose.ui.graphics.Color
import graphics.ColorPalette

/**
 * background holds a colour taken from the colour palettes.
 */
enum class OfferHeaderStyle(
    val background: Color,
) {
    Light(ColorPalette.background),
    Accent(AppColors.palette02),
}
