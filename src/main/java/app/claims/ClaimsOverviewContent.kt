/*
 * Hosts the claims overview screen in a fragment. It collects the view model's UI state, draws
 * ClaimsOverviewScreen, and turns most user actions into a tracking event followed by a view-model
 * call. Build it through create, which injects the view model and tracker and makes the fragment
 * the view model's lifecycle owner; without them FragmentContent draws nothing. Tab tracking reads
 * the tab list and current index from the view state. A screen view is sent whenever the index
 * changes, and each tab click reports the tab being left as its source.
 */
package app.claims

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.claims.overview.ClaimsOverviewViewModelBase
import app.info.ui.Callback
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import bottomnav.BackHandler
import claims2.ClaimsOverviewTab
import claims2.ClaimsOverviewViewState
import ui.fragment.BaseFragment

class ClaimsOverviewContent : BaseFragment(), BackHandler {
    companion object Creator {
        fun create(
            viewModel: ClaimsOverviewViewModelBase,
            tabsNavigationBarListener: Callback?,
            tracker: EventHandler,
        ) = ClaimsOverviewContent().apply {
            this.viewModel = viewModel
            this.tracker = tracker

            // Runs inside apply, so every instance made through create is bound to the view model
            // before anyone uses it.
            viewModel.attachLifecycleOwner(this@apply)
        }
    }

    /**
     * Stays null when the fragment is built without create, for example when Android recreates it
     * through its no-argument constructor; FragmentContent then returns early.
     */
    private var viewModel: ClaimsOverviewViewModelBase? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        val viewState by viewModel.uiState.collectAsState()

        // Tracks the displayed tab each time the selected tab changes
        LaunchedEffect(key1 = viewState.currentTabIndex) {
            // Only the index is the effect's key, so a new tab list at the same index sends
            // nothing. An index outside the list gives null, and nothing is tracked.
            selectedDestination(viewState)?.let {
                tracker?.track(it)
            }
        }

        ClaimsOverviewScreen(
            viewState = viewState,
            onAssistanceClick = {
                viewModel.onAssistanceClicked()
            },
            onTabSelected = { index ->
                selectedDestination(viewState)?.let { source ->

                    val event =
                        when (viewState.claimOverviewTabs.getOrNull(index)) {
                            // The source is the tab shown before the click, because this viewState
                            // has not updated yet. For example, on Claims, tapping the Garages
                            // index sends tabClicked with the claims-tab view and the garages
                            // label. An index missing from the list falls through to else with an
                            // empty label.
                            ClaimsOverviewTab.Claims -> ClickEvent.companion.tabClicked(source, "claims")
                            ClaimsOverviewTab.Assistance -> ClickEvent.companion.tabClicked(
                                source,
                                "assistance"
                            )

                            ClaimsOverviewTab.Garages -> ClickEvent.companion.tabClicked(
                                source,
                                "tordaNia"
                            )

                            else -> ClickEvent.companion.tabClicked(source, "")
                        }
                    // The event is sent only when the current tab resolves, but onTabSelected
                    // below runs in either case.
                    tracker?.track(
                        event
                    )
                }

                viewModel.onTabSelected(index)
            },
            onGaragesClick = {
                tracker?.track(ClickEvent.companion.assistanceCardClicked())
                viewModel.onTrackingClicked()
            },
            onNewClaimClick = {
                tracker?.track(ClickEvent.companion.addClaimClicked())
                viewModel.onAddClaimClicked()
            },
            onClaimClick = { claimViewData ->
                tracker?.track(ClickEvent.companion.claimCardClicked())
                viewModel.onClaimCardClicked(claimViewData)
            },
            onClaimsInfoExpandedChange = {
                tracker?.track(
                    ClickEvent.companion.claimDisclaimerClicked(
                        if (it) {
                            // Expanded maps to Open and collapsed to Close; the assistance and
                            // garage disclaimer callbacks below use the same mapping.
                            ClickEvent.ClickType.Open
                        } else {
                            ClickEvent.ClickType.Close
                        }
                    )
                )
            },
            onViewAllClaimsClick = {
                tracker?.track(ClickEvent.companion.claimsHistoryClicked())
                viewModel.onClaimsHistoryClicked()
            },
            onAssistanceInfoExpandedChange = {
                tracker?.track(
                    ClickEvent.companion.claimTitleClicked(
                        if (it) {
                            ClickEvent.ClickType.Open
                        } else {
                            ClickEvent.ClickType.Close
                        }
                    )
                )
            },
            onProfileClick = {
                tracker?.track(ClickEvent.companion.contractsClicked())
                viewModel.onContractsClicked()
            },
            onGarageClick = {
                tracker?.track(ClickEvent.companion.garageActorClicked())
                viewModel.onGarageActorClicked(it)
            },
            onGarageInfoExpandedChange = {
                tracker?.track(
                    ClickEvent.companion.garageApprovalDisclaimerClicked(
                        if (it) {
                            ClickEvent.ClickType.Open
                        } else {
                            ClickEvent.ClickType.Close
                        }
                    )
                )
            }
        )
    }

    /**
     * Returns true unconditionally, so this screen claims every back press.
     */
    override fun isBackHandled(): Boolean = true

    /**
     * Maps the current index to a screen-view descriptor. getOrNull turns an out-of-range index or
     * an empty tab list into null instead of throwing, and every caller skips tracking on null.
     */
    private fun selectedDestination(viewState: ClaimsOverviewViewState): TrackerView? {
        return when (viewState.claimOverviewTabs.getOrNull(viewState.currentTabIndex)) {
            ClaimsOverviewTab.Claims -> TrackerView.FACTORY.claimsTab()
            ClaimsOverviewTab.Assistance -> TrackerView.FACTORY.assistanceTab()
            ClaimsOverviewTab.Garages -> TrackerView.FACTORY.garagesTab()
            null -> null
        }
    }
}
