package app.claimdata

import app.claim.entity.ClaimEntity
import kotlinx.coroutines.flow.Flow

interface ClaimDataSource {
    /**
     * Returns a flow of claim entities for one claim id.
     */
    fun observeClaims(claimId: String): Flow<List<ClaimEntity>>
}
