/*
 * Offer screen state: view data plus confirming and validation-error flags, with at most one
 * dialog.
 */
package school.insurance2

data class MelvaVelOfferViewState(
    val isConfirming: Boolean = false,
    val hasValidationError: Boolean = false,
    val viewData: MelvaVelOfferViewData,
    val dialog: OfferDialog? = null
)
