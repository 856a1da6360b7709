/*
 * Holds a title resource, the chosen birth date and a selectable date range, where only the lower
 * bound may be null.
 */
package app.birthdate

import androidx.annotation.StringRes
import java.time.LocalDate

data class QBirthDateViewData(
    @StringRes val title: Int,
    val birthDate: LocalDate?,
    val minAvailableDate: LocalDate?,
    val maxAvailableDate: LocalDate
)
