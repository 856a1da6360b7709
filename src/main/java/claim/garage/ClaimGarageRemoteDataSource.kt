package claim.garage

import app.claim.remote.ClaimDataSource
import kotlinx.coroutines.CancellationException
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
        // The garage is always sent as certified on this
        // path.
        claimRemoteDataSource.setGarageActor(
            contractId = contractId,
            claimId = claimId,
            garage = garage,
            certifiedGarage = true,
        ).await()
        Result.success(Unit)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        // Any other exception, including one raised while awaiting, is returned as a failure.
        Result.failure(ex)
    }
}
