/*
 * Carries a quote's path and quote id, and keeps the contract and product type private.
 */
package contract.quote

class QuoteRoute(
    val path: String,
    private val contractId: String,
    private val productType: String,
    val quoteId: String
)
