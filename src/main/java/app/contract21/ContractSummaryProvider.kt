/*
 * Builds the offer context and summary for one contract. The contract is loaded once at
 * construction, and on each call its offer code and prices are combined with start and end dates
 * read from storage. getSummary calls getContext twice, so storage is read twice per summary.
 */
package app.contract21

import app.contract18.ContractWithDeclaration
import app.belroren.BelrorenStore
import local2.ContractLocalDataSource
import java.util.Date
import belroren.BelrorenOfferContext
import belroren.BelrorenOfferViewData

internal class ContractSummaryProvider(
    private val contractId: String,
    private val storage: BelrorenStore,
    contractLocalDataSource: ContractLocalDataSource,
) : ContractContextSource {

    /**
     * Construction throws IllegalStateException when no contract matches contractId, so an
     * instance can exist only for a stored contract.
     */
    private val contract: ContractWithDeclaration =
        contractLocalDataSource.findContract(contractId) ?: error("contract not found")

    override fun getSummary() = BelrorenOfferViewData(
        getContext().monthlyPrice,
        getContext().yearlyPrice
    )

    override fun getContext(): BelrorenOfferContext {
        // Missing belroren dates fall back to the current time, so both may be now.
        val startDate = storage.getDate2() ?: Date()
        val endDate = storage.getDate() ?: Date()

        return BelrorenOfferContext(
            contractId,
            contract.contract.offerCode, // offer
            contract.contract.prices.yearly, // yearly
            contract.contract.prices.monthly, // monthly
            startDate, // belroren start date
            endDate,   // belroren end date
        )
    }
}
