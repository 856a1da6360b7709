/*
 * Serves claim reads and writes from local storage and keeps a pending-action counter inside the
 * stored statistics. Observing, fetching and saving a claim pass straight to the claim data
 * source. Adding or removing a pending action hands a transform to the statistics data source's
 * updateStatistics, which applies it to the current statistics.
 */
package app.claim.data

import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import app.claims.data.ClaimDataSource
import kotlinx.coroutines.flow.Flow as Flow2
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import local2.StatisticsLocalDataSource2

/**
 * Claim local repository for claim data
 */
class ClaimLocalRepository(
    private val localClaimDataSource: ClaimDataSource,
    private val statisticsLocalDataSource: StatisticsLocalDataSource2,
) : ClaimRepository {

    /**
     * Builds new Statistics where only claims.numberOfClaimsWithPendingActions rises by one, for
     * example 3 becomes 4; copy carries every other field over unchanged.
     */
    private fun incrementPendingActions(statistics: Statistics): Statistics {
        val updatedClaims = statistics.claims.copy(
            numberOfClaimsWithPendingActions = statistics.claims.numberOfClaimsWithPendingActions.inc()
        )
        return statistics.copy(claims = updatedClaims)
    }

    /**
     * Works like incrementPendingActions but lowers the count by one, for example 4 becomes 3.
     */
    private fun decrementPendingActions(statistics: Statistics): Statistics {
        val updatedClaims = statistics.claims.copy(
            numberOfClaimsWithPendingActions = statistics.claims.numberOfClaimsWithPendingActions.dec()
        )
        return statistics.copy(claims = updatedClaims)
    }

    override fun observeClaim(claimId: String): Flow2<ClaimWithRelations?> =
        localClaimDataSource.observeClaim(claimId)

    /**
     * The result is whatever the data source's loadContract returns for the same id, and it may be
     * null.
     */
    override suspend fun fetchClaim(claimId: String): ClaimEntity? =
        localClaimDataSource.loadContract(claimId)

    override fun addPendingAction() = statisticsLocalDataSource
        .updateStatistics { incrementPendingActions(it) }

    override fun removePendingAction() = statisticsLocalDataSource
        .updateStatistics { decrementPendingActions(it) }

    override fun saveClaim(claimEntity: ClaimWithRelations) =
        localClaimDataSource.insertClaim(claimEntity)
}
