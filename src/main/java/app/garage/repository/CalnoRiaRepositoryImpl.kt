/*
 * Implements the repository by pure delegation. Claim lookups go to the local claim data source.
 * Garage selection goes to the remote garage data source, and its Result is returned unchanged.
 */
package app.garage.repository

import app.claim.entity.ClaimEntity
import app.claims.data.ClaimDataSource
import claim.garage.ClaimGarageDataSource
import garage2.GSGarage as Garage
import app.data.statistics.StatisticsDataSource

internal class CalnoRiaRepositoryImpl constructor(
    private val local: StatisticsDataSource,
    private val remote: ClaimGarageDataSource,
    private val claimLocalDataSource: ClaimDataSource
) : CalnoRiaRepository {

    override suspend fun clearClaim(claimId: String): ClaimEntity? {
        // Returns whatever loadContract gives for claimId, including null, and does no further
        // handling.
        return claimLocalDataSource.loadContract(claimId)
    }

    override suspend fun selectGarage(
        garage: Garage,
        claimId: String,
        contractId: String
    ): Result<Unit> {
        // Failures come back as a failure Result from the remote source and are not wrapped or
        // retried.
        return remote.selectGarageForClaim(garage, claimId, contractId)
    }
}
