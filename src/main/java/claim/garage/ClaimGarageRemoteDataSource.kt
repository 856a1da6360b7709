package claim.garage

import app.claim.remote.ClaimDataSource
import kotlinx.coroutines.rx3.await
import garage2.GSGarage as Garage

internal class ClaimGarageRemoteDataSource(
    private val claimRemoteDataSource: ClaimDataSource,
) : ClaimGarageDataSource {

    override suspend fun selectGarageForClaim(
        garage: Garage,
        claimId: String,
        contractId: String,
    ): Result<Unit> = try {
        // The contract id is sent as the policy id, and claimHasExpertise is always true on this
        // path.
        claimRemoteDataSource.setGarageActor(
            policyId = contractId,
            claimId = claimId,
            garage = garage,
            claimHasExpertise = true,
        ).await()
        Result.success(Unit)
    } catch (ex: Exception) {
        // Any exception, including one raised while awaiting, is returned as a failure.
        Result.failure(ex)
    }
}
