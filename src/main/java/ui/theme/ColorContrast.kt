package ui.theme

import androidx.core.graphics.ColorUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import graphics.ColorPalette

/**
 * Calculates the contrast ratio between a foreground and background color.
 *
 * The contrast ratio is used to determine the readability of text
 * against its background. A higher ratio indicates better contrast.
 *
 * @param foreground The foreground color (typically the text color).
 * @param background The background color behind the text.
 * @return The contrast ratio as a `Double` value.
 *
 * @see ColorUtils.calculateContrast
 */
fun calculateContrastRatio(
        background: Color,
        foreground: Color
): Double {
    // ColorUtils works on packed ARGB Int colors, so both colors are converted before
    // comparing.
    val fgInt = foreground.toArgb()
    val bgInt = background.toArgb()

    // The foreground goes first and the background second. ColorUtils throws
    // IllegalArgumentException unless the background is fully opaque, and it composites a
    // translucent foreground over the background before measuring. The result runs from 1.0 for
    // identical colors to 21.0 for black on white.
    return ColorUtils.calculateContrast(fgInt, bgInt)
}

/**
 * Determines which of two high-contrast color options should be used
 * to maximize readability against a given background color.
 *
 * Returns either white or black based on which provides
 * the greatest contrast ratio with the provided background color.
 *
 * @param background The background color.
 * @return The most appropriate high-contrast color (`ColorPalette.White` or `ColorPalette.Black`)
 * for use as foreground content on the given background.
 */
fun maxContrastColor(background: Color): Color {
    val whiteContrast = calculateContrastRatio(background, ColorPalette.White)
    val blackContrast = calculateContrastRatio(background, ColorPalette.Black)

    return when {
        // The comparison is strict, so a tie picks Black.
        whiteContrast > blackContrast -> ColorPalette.White
        else -> ColorPalette.Black
    }
}

/**
 * Ensures that a given text color meets the minimum contrast requirement
 * against the provided background color.
 *
 * If [textColorPrimary] is specified and has a contrast ratio >= 4.5
 * against [background], it is returned as-is. Otherwise, a fallback color
 * (white or black) is chosen based on which offers the highest contrast.
 *
 * @param background The background color.
 * @param textColorPrimary The preferred text color.
 * @return The adjusted text color that meets the minimum contrast requirement.
 */

fun ensureMinimumContrast(
        background: Color,
    textColorPrimary: Color
): Color {
    val textColor = textColorPrimary

    return when {
        // The Unspecified check short-circuits, so no contrast is ever computed for Unspecified
        // and it always falls back.
        textColor == ColorPalette.Unspecified ||
        calculateContrastRatio(background, textColor) < 4.5 -> {
            maxContrastColor(background)
        }

        else -> textColor
    }
}
