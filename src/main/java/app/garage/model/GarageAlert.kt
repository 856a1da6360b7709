/*
 * Ties each garage category to the colour, icon and label string that garage screens draw for it;
 * every entry must supply all three, since the constructor has no defaults.
 */
package app.garage.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import fr.melrovik.app.R

/**
 * The repair category a garage is listed under.
 */
enum class GarageAlert(
    val color: Color,
    @DrawableRes val icon: Int,
    @StringRes val labelRes: Int,
) {
    Repairer(AppColors.palette05, R.drawable.ic_repair_self, R.string.gs_garage_category_repairer),
    BrokenGlass(AppColors.palette10, R.drawable.ic_incident_broken_glass, R.string.gs_garage_category_broken_glass),
}
