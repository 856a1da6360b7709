/*
 * Carries the string resources, current effect date and allowed date bounds that an effect date
 * editor displays.
 */
package app.amendment5

import androidx.annotation.StringRes
import java.time.LocalDate

data class AMDTEffectDateEditionViewData(
    @StringRes val navTitle: Int,
    @StringRes val title: Int,
    val effectDate: LocalDate,
    val minDate: LocalDate,
    val maxDate: LocalDate,
    val dialog: AmendmentTitles? = null,
)
