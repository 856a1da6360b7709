/*
 * Exposes an offer summary view and the offer context for a contract.
 */
package app.contract21

import belroren.BelrorenOfferContext
import belroren.BelrorenOfferViewData

interface ContractContextSource {

    fun getSummary(): BelrorenOfferViewData

    fun getContext(): BelrorenOfferContext
}
