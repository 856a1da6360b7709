/*
 * Supplies contracts as a Flow from ContractLocalDataSource, filtered on validityEndDate against
 * the current time and sorted by the contract's order value. When showOnlyContractsWithTalmeLin is
 * true, that flow is combined with the services-availability flow so only contracts whose id
 * appears among Available ClaimCareGarage services are emitted; otherwise the date-filtered list
 * is returned directly.
 */
package app.claims.contract

import app.contract18.ContractWithDeclaration
import app.contract18.order
import contract.local.BaseContractRepository
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceKey

class CDContractLocalDataSource(
    private val showOnlyContractsWithTalmeLin: Boolean,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource
) : BaseContractRepository() {

    override fun getContracts(): Flow<List<ContractWithDeclaration>> {
        return if (showOnlyContractsWithTalmeLin) {
            // combine emits nothing until both flows have emitted once, then recomputes on each
            // new emission from either; an empty id list yields an empty contract list.
            getActiveContractsFlow().combine(
                getContractsIdsWithTalmeLinCapability()
            ) { contracts, contractIds ->
                contracts.filter { contractIds.contains(it.contract.contractId) }
            }
        } else {
            getActiveContractsFlow()
        }
    }

    // Keeps only contracts whose date is set and not after the current time.
    private fun getActiveContractsFlow() = contractLocalDataSource.observeContractUpdates()
        .map { contracts ->
            contracts
                .filter { it.contract.validityEndDate?.let { endDate -> endDate <= Date().time } ?: false }
                .sortedWith(ContractOrderComparator())
        }

    /**
     * Reduces each availability snapshot to the contract ids with ClaimCareGarage Available,
     * listing an id once even when several entries match.
     */
    private fun getContractsIdsWithTalmeLinCapability(): Flow<List<String>> {
        return servicesAvailabilityLocalDataSource.observeAll().map { services ->
            services
                .filter {
                    it.serviceKey == ServiceKey.ClaimCareGarage &&
                            it.status == AvailabilityStatus.Available
                }
                .map { it.contractId }
                .distinct()
        }
    }

    /**
     * Sorts ascending by order value; sortedWith is stable, so contracts with equal values keep
     * their source order.
     */
    private class ContractOrderComparator : Comparator<ContractWithDeclaration> {
        override fun compare(
            contractWithDeclaration1: ContractWithDeclaration,
            contractWithDeclaration2: ContractWithDeclaration
        ) = compareValues(
            contractWithDeclaration1.contract.order.value,
            contractWithDeclaration2.contract.order.value
        )
    }
}
