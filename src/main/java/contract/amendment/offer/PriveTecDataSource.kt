/*
 * Two-step amendment contract: fetch an Offer for a ContractChange, then confirm it with the
 * estimate and simulation identifiers to get the updated contract. Both steps report outcomes
 * through Result.
 */
package contract.amendment.offer

import app.contract18.ContractWithDeclaration
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import ixdafen.IxdaFenEntity

interface PriveTecDataSource {

    suspend fun fetchPriveTec(
        contractId: String,
        priveTecContext: ContractChange,
    ): Result<Offer>

    suspend fun confirmPriveTec(
        contractRef: String,
        estimationRequestId: String,
        simulationId: String,
        contractId: String,
        offerCode: String,
        amendmentContext: ContractChange,
        children: List<IxdaFenEntity>?,
    ): Result<ContractWithDeclaration>
}
