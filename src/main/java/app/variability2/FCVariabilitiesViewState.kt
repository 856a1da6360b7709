/*
 * Screen state: only the loading flag is required, the rest default to null or false.
 */
package app.variability2

data class FCVariabilitiesViewState(
    val isLoading: Boolean,
    val viewData: FCVariabilitiesViewData? = null,
    val hasError: Boolean = false,
    val canContinue: Boolean = false,
    val bottomSheetViewState: FCVariabilitiesBottomSheet? = null
)
