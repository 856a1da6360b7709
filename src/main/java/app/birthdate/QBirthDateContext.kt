/*
 * Input for the birth date question: a title resource, the current birth date if any, and the
 * allowed age bounds.
 */
package app.birthdate

import androidx.annotation.StringRes
import app.R
import java.time.LocalDate

data class QBirthDateContext(
    @StringRes val title: Int = R.string.birth_date_question_title,
    val birthDate: LocalDate?,
    val minAvailableAge: Int,
    val maxAvailableAge: Int,
)
