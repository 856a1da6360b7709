package assistance.contracts

import contract.local.BaseContractRepository
import kotlinx.coroutines.flow.map
import local2.ContractLocalDataSource
import java.util.Date

/**
 * Contracts with no end date are dropped, and an end date equal to now counts as passed.
 */
class ContractListRepository(
    private val contractLocalDataSource: ContractLocalDataSource,
) : BaseContractRepository() {

    // Keeps only the contracts whose end date has already passed
    override val contracts get() = 
        contractLocalDataSource.observeContracts().map { contracts -> contracts.filter { it.contract.validityEndDate != null && it.contract.validityEndDate <= Date().time } }
}
