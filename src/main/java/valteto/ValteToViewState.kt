/*
 * Screen state pairing loading and success flags with the displayed view data.
 */
package valteto

data class ValteToViewState(
    val isLoading: Boolean = false,
    val displaySuccess: Boolean = false,
    val viewData: ValteToViewData,

    )
