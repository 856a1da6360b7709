/*
 * Sends a contract termination request with a rating and optional comment, then caches the updated
 * contract locally. It reads the termination reason type from storages, so that type must be
 * stored before this is called. The remote call's result decides whether the local contract data
 * source is updated.
 */
package contract.termination.rating

import app.text2.wrapNullAsUnit
import contract.remote.ContractRemoteDataSource
import contract.termination3.EvdaVoStorages
import local2.ContractLocalDataSource

internal class CTRatingRepository(
    private val storages: EvdaVoStorages,
    private val remoteDataSource: ContractRemoteDataSource,
    private val contractLocalDataSource: ContractLocalDataSource,
) : RatingRepository {
    override suspend fun sendTerminationRequest(
        contractId: String,
        rating: Int,
        comment: String?,
    ): Result<Unit> {
        // A missing reason type fails fast, and the remote call is never made.
        val reasonType =
            storages.reasonType.getType()
                ?: return Result.failure(Exception("Reason type is null"))

        val result =
            remoteDataSource.sendTerminationRequest(
                contractId = contractId,
                type = reasonType,
                score = rating,
                comment = comment,
            )

        // The local copy is only updated on success with a non-null contract, so a failed request
        // leaves the cached contract unchanged.
        if (result.isSuccess) {
            val updatedContract = result.getOrNull()

            if (updatedContract != null) {
                contractLocalDataSource.updateContract(updatedContract)
            }
        }

        // Callers get only success or failure, because the contract payload is reduced to Unit.
        return result.wrapNullAsUnit()
    }
}
