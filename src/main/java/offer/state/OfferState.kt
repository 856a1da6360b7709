package offer.state

import smartphone.quote.SmartphoneCallaLio

/**
 * The smartphone offer's state as its listener hears it: active once a declaration is built and
 * its offer is being fetched, closed when the fetch fails.
 */
sealed class OfferState {
    data class OfferStateActive(val content: SmartphoneCallaLio) : OfferState()

    data object OfferStateClosed : OfferState()
}
