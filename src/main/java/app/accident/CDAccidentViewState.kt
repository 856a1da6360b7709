/*
 * Screen state holding the shown types, the date of a possible duplicate, and the loading flag.
 */
package app.accident

import java.time.LocalDate

data class CDAccidentViewState(
    val typeList: List<AccidentType>,
    val dateOfPotentialDuplicate: LocalDate?,
    val isLoading: Boolean
)
