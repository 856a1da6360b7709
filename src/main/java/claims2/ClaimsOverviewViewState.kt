/*
 * Holds the claims overview screen state: user, tabs, selected index, loading flag and per-tab
 * states.
 */
package claims2

import app.home3.HomeUserViewState

data class ClaimsOverviewViewState(
    val user: HomeUserViewState? = null,
    val claimOverviewTabs: List<ClaimsOverviewTab>,
    val currentTabIndex: Int = 0,
    val isLoading: Boolean = true,

    val claimsTabViewState: ClaimsTabViewState? = null,
    val garagesTabViewState: GaragesTabViewState = GaragesTabViewState(),
)
