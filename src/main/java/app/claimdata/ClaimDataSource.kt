package app.claimdata

import app.claim.entity.ClaimDocumentEntity
import kotlinx.coroutines.flow.Flow

interface ClaimDataSource {
    /**
     * Returns a flow of the documents of one claim.
     */
    fun observeClaims(claimId: String): Flow<List<ClaimDocumentEntity>>
}
