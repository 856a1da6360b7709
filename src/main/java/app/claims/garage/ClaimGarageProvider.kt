package app.claims.garage

import app.claim.remote.ClaimDataSource
import garage2.GSGarage as Garage

class ClaimGarageProvider(
    private val contractId: String,
    private val claimId: String,
    private val claimRemoteDataSource: ClaimDataSource,
) : GarageClaimProvider {
    /**
     * releaseLastDamage is always false; contract and claim ids come from the constructor.
     */
    override fun createClaimFlow(garage: Garage): Completable {
        return claimRemoteDataSource.setGarageActor(
            contractCode = contractId,
            claimCode = claimId,
            garage = garage,
            releaseLastDamage = false,
        )
    }
}
