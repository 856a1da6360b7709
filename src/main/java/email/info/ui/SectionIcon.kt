package email.info.ui

import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import fr.melrovik.app.R

/**
 * Pairs a drawable resource with its tint, a colour from AppColors.
 */
enum class SectionIcon(
    val iconResId: Int,
    val tint: Color,
) {
    CheckIcon(
        iconResId = R.drawable.themes_common_ic_checkcircle_outlined,
        tint = AppColors.palette06,
    ),
}
