/*
 * Exposes each claim paired with its contract, if one is found, and a suspend call that refreshes
 * both.
 */
package claims.repository

import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import kotlinx.coroutines.flow.Flow

interface ClaimListSource {
    val claimsWithContracts: Flow<List<Pair<ClaimEntity, ContractInfo?>>>
    suspend fun fetch()
}
