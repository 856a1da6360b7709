/*
 * Holds the offered reason choices plus loading, error and optional dialog state.
 */
package app.cancellation

data class CTReasonTypeChoiceViewState(
    val typeChoices: List<CancellationReason>,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val dialog: SuggestionDialogType? = null,
)
