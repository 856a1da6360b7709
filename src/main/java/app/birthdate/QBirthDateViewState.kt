/*
 * Wraps the view data with a validity flag, plus loading and error flags that default to false.
 */
package app.birthdate

internal data class QBirthDateViewState(
    val viewData: QBirthDateViewData,
    val isValid: Boolean,
    val loading: Boolean = false,
    val error: Boolean = false,
)
