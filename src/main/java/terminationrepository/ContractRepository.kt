package terminationrepository

import app.cancellation.CancellationReason
import app.contract.proof.toContractType
import app.eligibility.model2.EligibilityResult
import app.eligibility.model2.EvdaVoRemoteDataSource
import app.eligibility.model2.TerminationExclusion
import local2.ContractLocalDataSource
import terminationstorage.ContractStorageAdapter

/**
 * The termination reason step's data: the chosen reason (kept in the flow's storage) and the
 * server's checks for the contract.
 */
class ContractRepository(
    private val storage: ContractStorageAdapter,
    private val remoteDataSource: EvdaVoRemoteDataSource,
    private val contractLocalDataSource: ContractLocalDataSource,
) {
    fun saveReasonType(reasonType: CancellationReason) {
        storage.reasonType = reasonType
    }

    fun selectedReason(): CancellationReason? = storage.reasonType

    suspend fun checkTerminationExclusion(
        contractId: String,
        reasonType: CancellationReason,
    ): Result<TerminationExclusion?> = remoteDataSource.validateTerminationReason(contractId, reasonType)

    // No effect date is sent: the eligibility is asked for a termination from today.
    suspend fun getEligibilityResult(contractId: String): Result<EligibilityResult> =
        remoteDataSource.getEligibilityForOwnershipTransfer(contractId, null)

    /**
     * True when the contract's product offers a formula other than the contract's own (the formula
     * change that the upgrade suggestion opens). A missing contract or a failed price request gives
     * a failed Result.
     */
    suspend fun fetchBriroNoEligibility(contractId: String): Result<Boolean> = runCatching {
        val contract = contractLocalDataSource.getContractById(contractId)
        remoteDataSource.getOfferPrices(contractId, contract.toContractType()).getOrThrow()
            .any { it.code != contract.contract.offerCode }
    }
}
