/*
 * Chooses the claim storage for a claim flow from how the flow was opened and the recorded claim
 * count.
 */
package app.claims.factory

import app.claim.flow.ClaimFlowPresenter
import claim2.ClaimStorage
import claim2.MutableClaimStorage
import claim2.ReadOnlyClaimStorage
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics

object StorageFactory {
    fun createStorage(origin: ClaimFlowPresenter.Origin, statistics: Statistics): ClaimStorage {
        // Branches run in order, so both claim-carrying origins get read-only storage for their
        // claimId even when claims exist; only other origins with numberOfClaims above zero get
        // mutable storage, else read-only with null.
        return when {
            origin is ClaimFlowPresenter.Origin.ClaimOrigin -> ReadOnlyClaimStorage(origin.claimId)
            origin is ClaimFlowPresenter.Origin.MitaTraOrigin -> ReadOnlyClaimStorage(origin.claimId)
            statistics.claims.numberOfClaims > 0 -> MutableClaimStorage()
            else -> ReadOnlyClaimStorage(null)
        }
    }
}
