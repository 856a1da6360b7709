/*
 * Refreshes a claim from the remote source into local storage and exposes the stored claim as a
 * non-null flow, adjusting local pending actions when a claim moves into or out of the
 * awaiting-action state.
 */
package app.claims2

import app.claim.data.ClaimRepository
import app.claim.entity.ClaimWithRelations
import app.claim.remote.ClaimDataSource
import app.text2.wrapNullAsUnit
import claim.model.ClaimState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class ValteToRepository(
    private val local: ClaimRepository,
    private val remote: ClaimDataSource
) : IValteToRepository {

    override suspend fun fetchUpdateClaim(claimId: String, forceUpdate: Boolean): Result<Unit> {
        val oldClaim = local.fetchClaim(claimId)
        // Open means status Opened or Pending with a situation awaiting action; a claim not yet
        // stored counts as not open.
        val wasClaimOpen = oldClaim != null &&
            (oldClaim.status == ClaimState.Opened || oldClaim.status == ClaimState.Pending) &&
            oldClaim.situation.isAwaitingAction()

        val result = remote.fetchClaim(claimId)

        result.onSuccess { claim ->
            val isClaimOpen = (claim.claimEntity.status == ClaimState.Opened || claim.claimEntity.status == ClaimState.Pending) &&
                claim.claimEntity.situation.isAwaitingAction()
            // Only a change adjusts pending actions, in either direction; a failed fetch leaves
            // local storage untouched.
            if (!wasClaimOpen && isClaimOpen) {
                local.addPendingAction()
            } else if (wasClaimOpen && !isClaimOpen) {
                local.removePendingAction()
            }
            local.saveClaim(claim)
        }

        return result.wrapNullAsUnit()
    }

    override fun observeClaim(claimId: String): Flow<ClaimWithRelations> {
        return local.observeClaim(claimId).filterNotNull()
    }

}
