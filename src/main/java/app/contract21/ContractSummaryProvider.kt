package app.contract21

import app.contract18.ContractWithDeclaration
import app.belroren.BelrorenStore
import local2.ContractLocalDataSource
import java.util.Date
import belroren.BelrorenOfferContext
import belroren.BelrorenViewData

internal class ContractSummaryProvider(
    private val contractId: String,
    private val storage: BelrorenStore,
    contractLocalDataSource: ContractLocalDataSource,
) : ContractContextSource {

    /**
     * Looked up once at construction; an unknown contractId throws IllegalStateException, so
     * creating the provider fails.
     */
    private val contract: ContractWithDeclaration =
        contractLocalDataSource.findContract(contractId) ?: error("contract not found")

    /**
     * Calls getContext twice, so each price comes from its own read of the stored dates.
     */
    override fun getSummary() = BelrorenViewData(
        getContext().getMonthlyPrice(),
        getContext().getYearlyPrice()
    )

    override fun getContext(): BelrorenOfferContext {
        // Missing belroren dates fall back to the current time, so both may be now.
        val startDate = storage.getStartDate() ?: Date()
        val endDate = storage.getEndDate() ?: Date()

        return BelrorenOfferContext(
            contractId,
            contract.contract.getStartDate(), // start date
            contract.contract.getPrice().yearly, // yearly
            contract.contract.getPrice().monthly, // monthly
            startDate, // belroren start date
            endDate,   // belroren end date
        )
    }
}
