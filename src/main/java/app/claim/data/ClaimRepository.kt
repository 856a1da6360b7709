/*
 * Claim access: observe a claim as a nullable stream, fetch it once, save it, and raise or lower
 * the pending-action count.
 */
package app.claim.data

import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import kotlinx.coroutines.flow.Flow as Flow2

/**
 * Claim repository for claim data
 * access.
 */
interface ClaimRepository {

    fun observeClaim(claimId: String): Flow2<ClaimWithRelations?>

    suspend fun fetchClaim(claimId: String): ClaimEntity?

    fun addPendingAction()

    fun removePendingAction()

    fun saveClaim(claimEntity: ClaimWithRelations)
}
