/*
 * Immutable snapshot the type screen renders from the view model.
 */
package app.claims.theftandvandalism

import java.time.LocalDate

data class CDTheftAndVandalismTypeViewState(
    val typeList: List<TheftType>,
    val dateOfPotentialDuplicate: LocalDate?,
    val isLoading: Boolean,
)
