package app.offer.viewdata

import app.theme.AppColors
import colors.ColorPalette

/**
 * background holds a colour as a Long, taken from the colour palettes.
 */
enum class OfferHeaderStyle(
    val background: Long,
) {
    Light(ColorPalette.background()),
    Accent(AppColors.palette02),
}
