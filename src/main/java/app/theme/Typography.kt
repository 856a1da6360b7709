/*
 * Builds the app's text styles from two font families. The brand family has one bold font, and the
 * plain family maps Bold to the emphasis font and Normal to the plain font. Three base styles fix
 * family and weight, and each scale style copies one base, setting only size and line height.
 * Because emphasisBaseStyle asks the plain family for Bold, it renders with the emphasis font.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.resources.IconResources

object Typography {
    private val brandFontFamily: FontFamily =
        FontFamily(
            Font(
                IconResources.brand,
                FontWeight.Bold
            ),
        )

    private val plainFontFamily: FontFamily =
        FontFamily(
            Font(
                IconResources.emphasis,
                FontWeight.Bold
            ),
            Font(
                IconResources.plain,
                FontWeight.Normal
            ),
        )

    val brandBaseStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = brandFontFamily,
    )
    val plainBaseStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = plainFontFamily,
    )

    val emphasisBaseStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = plainFontFamily,
    )

    /**
     * Sizes fall from 28 to 10 sp, with line height about 1.33 to 1.43 times the size; for
     * example, 28 sp gives 40 sp.
     */
    val displayLarge: TextStyle = brandBaseStyle.copy(
        fontSize = 28.sp,
        lineHeight = 40.sp,
    )

    val displayMedium: TextStyle = brandBaseStyle.copy(
        fontSize = 20.sp,
        lineHeight = 28.sp,
    )

    val headlineLarge: TextStyle = brandBaseStyle.copy(
        fontSize = 16.sp,
        lineHeight = 22.sp,
    )

    val headlineSmall: TextStyle = plainBaseStyle.copy(
        fontSize = 20.sp,
        lineHeight = 27.sp,
    )

    val titleLarge: TextStyle = plainBaseStyle.copy(
        fontSize = 18.sp,
        lineHeight = 24.sp,
    )

    /**
     * titleMedium is the LocalTextStyle that the surface theme provides. It shares 16/22 sp with
     * titleSmall and differs only in being bold emphasis rather than normal plain.
     */
    val titleMedium: TextStyle = emphasisBaseStyle.copy(
        fontSize = 16.sp,
        lineHeight = 22.sp,
    )

    val titleSmall: TextStyle = plainBaseStyle.copy(
        fontSize = 16.sp,
        lineHeight = 22.sp,
    )

    /**
     * bodyLarge and bodyMedium, bodySmall and labelLarge, and labelMedium and labelSmall form the
     * same bold-versus-normal pairs at 14, 12 and 10 sp.
     */
    val bodyLarge: TextStyle = emphasisBaseStyle.copy(
        fontSize = 14.sp,
        lineHeight = 19.sp,
    )

    val bodyMedium: TextStyle = plainBaseStyle.copy(
        fontSize = 14.sp,
        lineHeight = 19.sp,
    )

    val bodySmall: TextStyle = emphasisBaseStyle.copy(
        fontSize = 12.sp,
        lineHeight = 16.sp,
    )

    val labelLarge: TextStyle = plainBaseStyle.copy(
        fontSize = 12.sp,
        lineHeight = 16.sp,
    )

    val labelMedium: TextStyle = emphasisBaseStyle.copy(
        fontSize = 10.sp,
        lineHeight = 14.sp,
    )

    val labelSmall: TextStyle = plainBaseStyle.copy(
        fontSize = 10.sp,
        lineHeight = 14.sp,
    )

    /**
     * The role names below alias scale styles. Changing bodyLarge moves toastTitle, bodyBold,
     * itemTitle and link, and changing labelLarge moves labelStyle, errorStyle, caption and
     * pricePeriod.
     */
    val toastTitle: TextStyle = bodyLarge

    val toastMessage: TextStyle = bodyMedium

    val labelStyle: TextStyle = labelLarge

    val errorStyle: TextStyle = labelLarge

    val subtitle: TextStyle = titleSmall

    val body: TextStyle = bodyMedium

    val bodyBold: TextStyle = bodyLarge

    val caption: TextStyle = labelLarge

    val number: TextStyle = labelMedium

    val itemTitle: TextStyle = bodyLarge

    val itemDescription: TextStyle = bodyMedium
    val title: TextStyle = displayMedium
    val price: TextStyle = displayLarge
    val pricePeriod: TextStyle = labelLarge
    val note: TextStyle = labelSmall
    val secondaryPrice: TextStyle = labelMedium
    val tab: TextStyle = labelMedium
    /**
     * link is a separate copy of bodyLarge with underline added, so it keeps bodyLarge's font,
     * size and line height.
     */
    val link: TextStyle = bodyLarge.copy(textDecoration = TextDecoration.Underline)
}
