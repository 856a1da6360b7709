/*
 * Fetches offers, looks up contracts and confirms amendments for a contract change. The suspend
 * calls report failure through Result, while getContract runs synchronously and returns a non-null
 * contract.
 */
package privetec

import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.contract18.ContractWithDeclaration

interface PriveTecRepository {

    suspend fun getOffer(
        contractId: String,
        amendmentContext: ContractChange
    ): Result<Offer>

    fun getContract(contractId: String): ContractWithDeclaration

    suspend fun confirmAmendment(
        estimationId: String,
        simulationId: String,
        contractId: String,
        offerCode: String,
        amendmentContext: ContractChange
    ): Result<Unit>
}
