/*
 * Exposes the offers for a contract as a Flow by delegating to the injected ContractDataSource.
 */
package jU

import kotlinx.coroutines.flow.Flow as Flow2
import ixdafen.IxdaFenEntity
import local2.ContractLocalDataSource
import contractdata.ContractDataSource

class HousingPriveTecRepository(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val housingPriveTecLocalDataSource: ContractDataSource,
) : HousingPriveTecRepositoryContract {
    /**
     * Each emission is whatever the data source's observeContracts flow emits, unchanged.
     */
    override fun observeOffers(contractId: String): Flow2<List<IxdaFenEntity>> {
        return housingPriveTecLocalDataSource.observeContracts(contractId)
    }
}
