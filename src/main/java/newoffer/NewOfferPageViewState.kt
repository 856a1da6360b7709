/*
 * Combines the page view data and tracking state with an optional bottom sheet, a dialog, an error
 * flag and a loading flag.
 */
package newoffer

data class NewOfferPageViewState(
    val viewData: NewOfferPageViewData,
    val trackingState: NewOfferPageTrackingState,
    val bottomSheetViewState: NewOfferBodyState? = null,
    val displayDialog: DisplayDialog? = null,
    val displayError: Boolean = false,
    val isLoading: Boolean = false
)
