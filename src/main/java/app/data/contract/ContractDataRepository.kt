/*
 * Serves contract data from two local sources: contract lookups go to the contract source and
 * availability lists to the availability source. Each call forwards its id unchanged, with no
 * caching or merging.
 */
package app.data.contract

import app.contract18.ContractWithDeclaration
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability

class ContractDataRepository(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource
) : ContractRepository {

    /**
     * Narrows the interface's nullable list return to a non-null list, passing on whatever the
     * availability source gives for this contract id.
     */
    override suspend fun getServicesAvailability(id: String): List<ServiceAvailability> {
        return servicesAvailabilityLocalDataSource.getByContractId(id)
    }

    override fun observeContract(contractId: String): ContractWithDeclaration? {
        return contractLocalDataSource.findContract(contractId)
    }



}
