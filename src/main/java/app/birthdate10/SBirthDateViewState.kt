/*
 * Immutable state: an optional birth date, optional min and max dates, and a next flag.
 */
package app.birthdate10

import java.time.LocalDate

data class SBirthDateViewState(
    val birthDate: LocalDate?,
    val minDate: LocalDate?,
    val maxDate: LocalDate?,
    val nextEnabled: Boolean
)
