/*
 * Holds the font resource ids first, then the drawable ids the design system uses. Several names
 * share one drawable: ic_info backs dialogHeaderIcon, fallbackIcon, iconPrimary, leadingIcon and
 * toastIcon, so replacing that file changes all five.
 */
package app.resources

import fr.melrovik.app.R

/**
 * The font and icon resources that the design system draws with.
 */
object IconResources {
    val brand = R.font.avertastd_extrabold
    val emphasis = R.font.rubik_semi_bold
    val plain = R.font.rubik_regular

    val actionRowIcon = R.drawable.ic_arrow_right
    val buttonIcon = R.drawable.ic_arrow_forward
    val calendar = R.drawable.ic_calendar
    val car = R.drawable.ic_car
    val clear = R.drawable.ic_clear
    val close = R.drawable.ic_close
    val completedStep = R.drawable.ic_check
    val dialogHeaderIcon = R.drawable.ic_info
    val fabAdd = R.drawable.ic_add
    val fallbackIcon = R.drawable.ic_info
    val iconPrimary = R.drawable.ic_info
    val iconSecondary = R.drawable.ic_info_filled
    val leadingIcon = R.drawable.ic_info
    val linkIcon = R.drawable.ic_external_link
    val minus = R.drawable.ic_minus_1_centered
    /**
     * ok shares ic_check with completedStep, and plus shares ic_add with fabAdd.
     */
    val ok = R.drawable.ic_check
    val plus = R.drawable.ic_add
    val toastIcon = R.drawable.ic_info
    val trailingIcon = R.drawable.ic_chevron_right
}
