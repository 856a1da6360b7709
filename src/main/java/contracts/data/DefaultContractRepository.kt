/*
 * Implements the repository by handing every call straight to one local contracts-choice data
 * source, adding no caching or mapping.
 */
package contracts.data

import app.contract18.ContractWithDeclaration
import app.contracts.choice.ContractsChoiceDataSource

class DefaultContractRepository(
    private val localDataSource: ContractsChoiceDataSource
) : ContractRepository {

    override fun saveSelectedContractIds(selectedContractIds: List<String>) {
        localDataSource.saveSelectedContractIds(selectedContractIds)
    }

    override fun getSelectedContractIds(): List<String> {
        return localDataSource.getSelectedContractIds()
    }

    /**
     * Returns the source's eligible contracts, not every contract.
     */
    override suspend fun getContracts(): List<ContractWithDeclaration> {
        return localDataSource.getEligibleContracts()
    }
}
