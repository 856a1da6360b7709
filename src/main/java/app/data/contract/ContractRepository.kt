/*
 * Declares the contract reads the repository offers: a synchronous lookup that may find no
 * contract, and a suspending availability fetch whose list may be null.
 */
package app.data.contract

import app.contract18.ContractWithDeclaration
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability

interface ContractRepository {
    fun observeContract(contractId : String): ContractWithDeclaration?
    suspend fun getServicesAvailability(id : String): List<ServiceAvailability>?
}
