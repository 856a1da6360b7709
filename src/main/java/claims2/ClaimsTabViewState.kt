/*
 * Holds the claims tab state: active claim cards and flags for inactive claims and new claims.
 */
package claims2

import app.claim.viewdata.ClaimCardViewData

data class ClaimsTabViewState(
    val activeClaims: List<ClaimCardViewData>,
    val hasInactiveClaims: Boolean,
    val canDeclareClaim: Boolean,
    val isNewClaimLoading: Boolean = false,
)
