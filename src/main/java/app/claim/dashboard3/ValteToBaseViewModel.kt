/*
 * Abstract contract for the claim dashboard view model: screens observe uiState as a StateFlow and
 * call the navigation, fetch and loading hooks declared here.
 */
package app.claim.dashboard3

import app.common.viewmodel.LifecycleAwareBase
import app.tracking2.ClickEvent
import valteto.ValteToViewState
import kotlinx.coroutines.flow.StateFlow

abstract class ValteToBaseViewModel : LifecycleAwareBase() {
    abstract val uiState: StateFlow<ValteToViewState>

    /**
     * Navigates to the screen matching the current situation of the claim.
     */
    abstract fun trackAndNavigate(trackingCompletion: (ClickEvent) -> Unit)

    abstract fun onItemClick(index: Int)

    abstract fun openClaimDetails()
    abstract fun openSelectedContract()
    abstract fun openCurrentClaim()

    /**
     * Callers that omit the flag get false, and overrides inherit this default.
     */
    abstract fun fetchClaim(forceUpdate: Boolean = false)
    abstract fun refreshClaim()
    abstract fun cancelPeriodicUpdate()
    abstract fun getTrackerInfo(): ValteToTrackerInfo?
    abstract fun stopLoading()
    abstract fun startLoading()
}
