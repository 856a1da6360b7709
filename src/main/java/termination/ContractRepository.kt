package termination

import app.cancellation.CancellationReason
import app.contract.proof.toContractType
import app.eligibility.model2.EligibilityResult
import app.eligibility.model2.EvdaVoRemoteDataSource
import app.eligibility.model2.TerminationExclusion
import local2.ContractLocalDataSource
import terminationstorage.ContractStorageAdapter

/**
 * What the termination's reason step checks and keeps: the chosen reason in the flow's storage,
 * the exclusions and eligibilities from the remote side.
 */
class ContractRepository(
    private val storage: ContractStorageAdapter,
    private val remoteDataSource: EvdaVoRemoteDataSource,
    private val contractLocalDataSource: ContractLocalDataSource,
) {
    fun saveReasonType(reason: CancellationReason) = storage.saveReasonType(reason)

    fun selectedReason(): CancellationReason? = storage.selectedReason()

    /** Success(null) when the reason excludes nothing. */
    suspend fun checkTerminationExclusion(
        contractId: String,
        reason: CancellationReason,
    ): Result<TerminationExclusion?> = remoteDataSource.validateTerminationReason(contractId, reason)

    /** No transfer date is chosen yet at the reason step, so none is sent. */
    suspend fun getEligibilityResult(contractId: String): Result<EligibilityResult> =
        remoteDataSource.getEligibilityForOwnershipTransfer(contractId, null)

    /**
     * True when one of the contract's other formulas costs less a year than the current one. A
     * contract missing from the database fails.
     */
    suspend fun fetchBriroNoEligibility(contractId: String): Result<Boolean> = runCatching {
        val contract = contractLocalDataSource.getContractById(contractId)
        remoteDataSource.getOfferPrices(contractId, contract.toContractType()).getOrThrow()
            .any { it.code != contract.contract.offerCode && it.yearlyPrice < contract.contract.prices.yearly }
    }
}
