/*
 * Abstract contract for the claim list screen: an observable view state plus actions to reload
 * claims and react to a tapped claim.
 */
package app.claims.list

import app.claim.viewdata.ClaimCardViewData
import app.claim.viewdata.ClaimListViewState
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

abstract class ClaimListContract : LifecycleAwareBase() {
    abstract val uiState: StateFlow<ClaimListViewState>

    abstract fun fetchClaimList()

    abstract fun onClaimSelected(claim: ClaimCardViewData)
}
