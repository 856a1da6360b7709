/*
 * Loads a contract as a suspending Result, or looks one up synchronously, which may return null.
 */
package contract.source

import app.contract18.ContractWithDeclaration
import app.offer.viewdata.Offer

interface ContractDataSource {

    suspend fun loadContract(contractId: String): Result<Offer>

    fun observeContract(contractId: String): ContractWithDeclaration?

}
