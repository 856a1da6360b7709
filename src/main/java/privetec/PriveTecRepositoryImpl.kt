/*
 * Takes offers and confirmations from the remote source and reads contracts from the local source.
 * It also writes a successful confirmation back to the local source.
 */
package privetec

import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.text2.wrapNullAsUnit
import contract.amendment.offer.PriveTecDataSource
import app.contract18.ContractWithDeclaration
import local2.ContractLocalDataSource

class PriveTecRepositoryImpl(
    private val remoteDataSource: PriveTecDataSource,
    private val contractLocalDataSource: ContractLocalDataSource
) : PriveTecRepository {

    override suspend fun getOffer(
        contractId: String,
        amendmentContext: ContractChange
    ): Result<Offer> {
        return remoteDataSource.fetchPriveTec(contractId, amendmentContext)
    }

    override fun getContract(contractId: String): ContractWithDeclaration {
        // A missing contract throws IllegalStateException ("contract not found") instead of
        // returning a failure.
        return checkNotNull(contractLocalDataSource.findContract(contractId)) {
            "contract not found"
        }
    }

    override suspend fun confirmAmendment(
        estimationId: String,
        simulationId: String,
        contractId: String,
        offerCode: String,
        amendmentContext: ContractChange
    ): Result<Unit> {
        // The contract number is needed before the remote call. A missing contract or number
        // throws here, so the remote source is never contacted.
        val contractNumber = checkNotNull(contractLocalDataSource.findContract(contractId)?.contract?.contractNumber) {
            "contract reference not found"
        }

        val update = remoteDataSource.confirmPriveTec(
            contractNumber, estimationId, simulationId, contractId, offerCode, amendmentContext, null)

        // Only a successful result is written locally, so a failed confirmation leaves the stored
        // contract unchanged. getOrThrow cannot throw inside this check.
        if (update.isSuccess) {
            contractLocalDataSource.updateContract(update.getOrThrow())
        }
        // The remote result is returned through wrapNullAsUnit, after any local write.
        return update.wrapNullAsUnit()
    }
}
