/*
 * Screen state for a BrasaTor offer: price and dialog are null until set, and both validation
 * flags start false.
 */
package adq.offer

data class BrasaTorViewState(
    val price: BrasaTorPrice? = null,
    val driverViewData: ADQDriverViewData,
    val isPaidMonthly: Boolean,
    val isLoadingOffer: Boolean,
    val isValidating: Boolean = false,
    val hasValidationError: Boolean = false,
    val dialog: OfferErrorType? = null,
)
