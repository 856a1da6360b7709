/*
 * One selectable housing damage entry: its icon and title resources, a test id and the damage type
 * it reports.
 */
package app.injury.housing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EReportHousingItem(
    @DrawableRes val icon: Int, 
    @StringRes val title: Int,
    val testId: String,
    val type: HousingDamageType,
)
