package app.claims2

import app.claim.entity.ClaimWithRelations
import kotlinx.coroutines.flow.Flow

/**
 * Dashboard access to one claim: refresh the stored copy on demand, and observe that stored copy.
 */
public interface IValteToRepository {

    /**
     * Fetch the latest version of this claim into local persistent storage.
     *
     * @param claimId The identifier of the claim to update.
     * @return The [Result] of this operation.
     */
    public suspend fun fetchUpdateClaim(claimId: String, forceUpdate: Boolean): Result<Unit>

    /**
     * Observe the given claim from the local storage.
     *
     * @param claimId the identifier of the claim to observe.
     * @return A flow that will emit the [ClaimWithRelations] of the given claim.
     */
    public fun observeClaim(claimId: String): Flow<ClaimWithRelations>
}
