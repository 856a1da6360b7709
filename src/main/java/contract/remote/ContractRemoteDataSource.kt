package contract.remote

import app.cancellation.CancellationReason
import app.contract18.ContractWithDeclaration

/**
 * Remote side of the termination's rating step.
 */
interface ContractRemoteDataSource {
    /**
     * Asks for termination of the contract for the given reason, with the customer's rating and
     * optional comment. On success the result holds the contract as returned afterwards, or null
     * when it could not be mapped.
     */
    suspend fun sendTerminationRequest(
        contractId: String,
        type: CancellationReason,
        score: Int,
        comment: String?,
    ): Result<ContractWithDeclaration?>
}
