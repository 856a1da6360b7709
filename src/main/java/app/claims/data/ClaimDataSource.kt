/*
 * Declares the claim storage contract: methods returning Flow stream claims or claim rows as they
 * change, loadContract suspends to read one row, and the insert and find methods are plain
 * blocking calls.
 */
package app.claims.data

import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import kotlinx.coroutines.flow.Flow

public interface ClaimDataSource {
    public fun observeClaim(id: String): Flow<ClaimWithRelations?>

    public fun observeContracts(): Flow<List<ClaimEntity>>

    public suspend fun loadContract(id: String): ClaimEntity?

    public fun insertClaims(claims: List<ClaimWithRelations>)

    public fun insertClaim(claim: ClaimWithRelations)

    public fun observeClaims(): Flow<List<ClaimWithRelations>>

    public fun findContracts(contractId: String): List<ClaimEntity>
}
