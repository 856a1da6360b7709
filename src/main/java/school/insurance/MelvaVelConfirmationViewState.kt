/*
 * Confirmation screen state: loading and error flags defaulting to false, plus required view data.
 */
package school.insurance

data class MelvaVelConfirmationViewState(
    val isFetchingDocuments: Boolean = false,
    val hasFetchError: Boolean = false,
    val viewData: ConfirmationViewData,
)
