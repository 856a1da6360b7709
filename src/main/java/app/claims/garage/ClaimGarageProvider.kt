/*
 * Implements GarageClaimProvider by passing the chosen garage to the claim data source for one
 * contract and claim fixed at construction, and returns that call's Completable unchanged.
 */
package app.claims.garage

import app.claim.remote.ClaimDataSource
import io.reactivex.rxjava3.core.Completable
import garage2.GSGarage as Garage

class ClaimGarageProvider(
    private val contractId: String,
    private val claimId: String,
    private val claimRemoteDataSource: ClaimDataSource,
) : GarageClaimProvider {
    /**
     * certifiedGarage is always false; contract and claim ids come from the constructor.
     */
    override fun createClaimFlow(garage: Garage): Completable {
        // Completion and errors come straight from the data source call; no retry or error mapping
        // is added here.
        return claimRemoteDataSource.setGarageActor(
            contractId = contractId,
            claimId = claimId,
            garage = garage,
            certifiedGarage = false,
        )
    }
}
