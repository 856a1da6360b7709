package app.contract21

import belroren.BelrorenOfferContext
import belroren.BelrorenViewData

/**
 * getSummary gives the two prices; getContext gives the full offer context with dates.
 */
interface ContractContextSource {

    fun getSummary(): BelrorenViewData

    fun getContext(): BelrorenOfferContext
}
