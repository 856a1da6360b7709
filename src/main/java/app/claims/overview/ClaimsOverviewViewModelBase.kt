/*
 * Declares what a claims overview screen binds to: one state flow holding the whole screen state,
 * and one handler for each user action.
 */
package app.claims.overview

import app.common.viewmodel.LifecycleAwareBase
import app.claim.viewdata.ClaimCardViewData
import kotlinx.coroutines.flow.StateFlow
import claims2.ClaimsOverviewViewState

abstract class ClaimsOverviewViewModelBase : LifecycleAwareBase() {
    abstract val uiState: StateFlow<ClaimsOverviewViewState>

    abstract fun onAssistanceClicked()

    abstract fun onClaimsHistoryClicked()

    abstract fun onClaimCardClicked(claimCardViewData: ClaimCardViewData)

    /**
     * The index is a position in the garage list as shown; ClaimsOverviewViewModel ignores an
     * index that has no garage.
     */
    abstract fun onGarageActorClicked(index: Int)

    abstract fun onContractsClicked()

    abstract fun onTabSelected(newTabIndex: Int)

    abstract fun onAddClaimClicked()

    abstract fun onTrackingClicked()
}
