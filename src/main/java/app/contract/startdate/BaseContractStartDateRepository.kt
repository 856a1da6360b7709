/*
 * Provides the start-date lookup shared by contract start date repositories and leaves the
 * selected-date methods to subclasses.
 */
package app.contract.startdate

import app.text2.epochMillisToLocalDate
import java.time.LocalDate
import local2.ContractLocalDataSource

abstract class BaseContractStartDateRepository(
        private val contractLocalDataSource: ContractLocalDataSource
) : ContractStartDateRepository {

    override fun getStartDate(contractId: String): LocalDate {
        // Falls back to today when the contract or its effectDate is missing.
        return contractLocalDataSource.findContract(contractId)?.contract?.effectDate
                ?.epochMillisToLocalDate() ?: LocalDate.now()
    }
}
