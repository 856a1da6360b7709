package email.info.ui

import app.theme.AppColors
import fr.melrovik.app.R

/**
 * Pairs a drawable resource with its tint, a Long colour value from AppColors.
 */
enum class SectionIcon(
    val iconResId: Int,
    val tint: Long,
) {
    CheckIcon(
        iconResId = R.drawable.themes_common_ic_checkcircle_outlined,
        tint = AppColors.palette06,
    ),
}
