/*
 * Holds the app's fixed colours. Numbered palette entries come first, then role names that each
 * resolve to a palette entry or an Accent value. A role that reads another role, such as errorText
 * reading error, follows it when it changes. The closing Colors extension derives a disabled text
 * colour from the active theme.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object AppColors {
    /**
     * Palette entries are built from raw Long values, and the roles below refer to them by name
     * instead of repeating the numbers.
     */
    val palette01 = Color(4293979386L)
    val palette02 = Color(4285481942L)
    val palette03 = Color(4282450041L)
    val palette04 = Color(4280160048L)
    val palette05 = Color(4292147957L)
    val palette06 = Color(4285591517L)
    val palette07 = Color(4294964939L)
    val palette08 = Color(4293711140L)
    val palette09 = Color(4286081798L)
    val palette10 = Color(4294962642L)
    val palette11 = Color(4294881857L)
    val palette12 = Color(4288306433L)
    /**
     * palette13 and palette20 come from Color's named constants rather than from literal values.
     */
    val palette13 = Color.White
    val palette14 = Color(4294112504L)
    val palette15 = Color(4293651435L)
    val palette16 = Color(4290957785L)
    val palette17 = Color(4290229181L)
    val palette18 = Color(4283982460L)
    val palette19 = Color(4281218893L)
    val palette20 = Color.Black
    val palette21 = Color(4293262310L)
    /**
     * palette22 and palette23 hold the same values as palette05 and palette06, but they are
     * separate fields, so editing one pair leaves the other as it is.
     */
    val palette22 = Color(4292147957L)
    val palette23 = Color(4285591517L)
    val palette24 = Color(4282827662L)
    val palette25 = Color(4280843091L)
    val palette26 = Color(4294959328L)
    val palette27 = Color(4294143341L)

    val palette28 = Color(4290317088L)

    /**
     * From here on, each value is a role pointing at an entry above. Several roles share one
     * entry, so changing palette19 moves infoContent, label, textPrimary, fileNameText, titleText
     * and offerText together.
     */
    val infoContent = palette19

    val actionIcon = palette20

    val iconBackground = palette01

    val dialogSurface = palette13

    val dialogHeader = palette01

    val buttonBackground = palette13

    val buttonContent = palette02

    val segmentActive = palette18

    val segmentInactive = palette16

    val label = palette19

    val textPrimary = palette19

    val error = palette28

    val errorText = error

    val cardBorder = palette15

    val cardBackground = palette14

    val fileNameText = palette19

    val uploadedText = palette18

    val thumbnailBackground = palette01

    val highlightBackground = palette07

    val savingBadgeBackground = highlightBackground

    val iconPrimary = palette02

    val contentBackgroundSecondaryAlt = palette14

    val titleText = textPrimary

    val offerText = textPrimary

    val borderSecondary = palette18
    val refreshIndicator = palette02
    val statusIndicatorBackground = palette18
    val numberBackground = palette02
    val numberText = palette13
    val badgeBackground = palette01
    val badgeIcon = palette02

    /**
     * Accent values live in a nested object, and accent and accentLight below expose them at the
     * top level.
     */
    object Accent {
        val accent1 = Color(4278235560L)
        val accent2 = Color(4283328758L)
    }
    val primary = palette02
    val grey = palette16
    val accent = Accent.accent1
    val accentLight = Accent.accent2
    val white = palette13
    val surface = palette01
    val highlight = highlightBackground
    val badgeContent = badgeIcon

    val pageBackground = palette13
    val contractsBackground = pageBackground
    val textSecondary = palette18
    val emptyBackground = cardBackground
}

/**
 * Colour of the text of an element that is shown but can't be used.
 */
val Colors.disabledElement: Color
    @Composable get() = onSurface.copy(alpha = ContentAlpha.disabled)
