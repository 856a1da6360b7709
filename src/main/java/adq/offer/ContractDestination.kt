/*
 * Contract flow target: a quote carrying an OfferContext, or a wallet found by contract id.
 */
package adq.offer

import offer.context.OfferContext

sealed class ContractDestination {
    data class Quote(val offerContext: OfferContext) : ContractDestination()
    data class Wallet(val contractId: String) : ContractDestination()
}
