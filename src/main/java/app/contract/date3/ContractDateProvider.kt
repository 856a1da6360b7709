package app.contract.date3

import app.text2.epochMillisToLocalDate
import java.time.LocalDate
import local2.ContractLocalDataSource

class ContractDateProvider(
    private val contractLocalDataSource: ContractLocalDataSource,
) : ContractDateSource {

    /**
     * Returns the contract's effect date, or today when the contract or its date is unknown.
     */
    override fun getStartDate(contractId: String): LocalDate {
        // Falls back to today both when no record exists and when the record lacks a contract or
        // an effect date.
        val contract = contractLocalDataSource.findContract(contractId = contractId) ?: return LocalDate.now()
        return contract.contract?.effectDate?.epochMillisToLocalDate() ?: LocalDate.now()
    }
}
