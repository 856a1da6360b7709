/*
 * Builds the claims overview screen: a header with a profile button, a tab row, and a horizontal
 * pager with one page per tab. ClaimsOverviewScreen lays out the header and TabRow, then passes
 * the view state and callbacks to ClaimsOverviewContent. The screen keeps no tab state of its own.
 * A tap goes out through onTabSelected, and the selection changes only when a new view state
 * arrives with a different currentTabIndex. The content reacts to that index by animating the
 * pager and resetting the chosen tab's scroll position.
 */
package app.claims

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.TabRow
import app.claim.viewdata.ClaimCardViewData
import app.map.ProfileButton
import app.summary2.SummaryLoader
import app.theme.Dimens
import claims2.ClaimsOverviewTab
import claims2.ClaimsOverviewViewState
import fr.melrovik.app.R

/**
 * Renders the pager pages from the view state and forwards each callback unchanged to the tab
 * composable that uses it.
 */
@Composable
private fun ClaimsOverviewContent(
    viewState: ClaimsOverviewViewState,
    onNewClaimClick: () -> Unit,
    onViewAllClaimsClick: () -> Unit,
    onClaimClick: (ClaimCardViewData) -> Unit,
    onClaimsInfoExpandedChange: (Boolean) -> Unit,
    onAssistanceClick: () -> Unit,
    onAssistanceInfoExpandedChange: (Boolean) -> Unit,
    onGaragesClick: () -> Unit,
    onGarageClick: (Int) -> Unit,
    onGarageInfoExpandedChange: (Boolean) -> Unit
) {
    // initialPage is read only when the state is first remembered, so later index changes arrive
    // through the LaunchedEffect below. pageCount is a lambda, so the count follows the tab list
    // as it changes.
    val pagerState = rememberPagerState(
        initialPage = viewState.currentTabIndex,
        pageCount = { viewState.claimOverviewTabs.size }
    )

    // These are remembered outside the pager pages, so a tab keeps its scroll position even if the
    // pager drops that page's composition.
    val claimsScrollState = rememberScrollState()
    val assistanceScrollState = rememberScrollState()
    val garagesScrollState = rememberScrollState()

    // Move the pager to the selected tab, then reset that tab's scroll position
    LaunchedEffect(viewState.currentTabIndex) {
        // This suspends until the page animation finishes, so the scroll reset below runs only
        // once the pager has arrived. If the index changes mid-animation, the effect is cancelled
        // and restarted with the new index.
        pagerState.animateScrollToPage(viewState.currentTabIndex)
        // Scroll states are chosen by position: 0 is claims, 1 is assistance and 2 is garages.
        // This relies on claimOverviewTabs keeping that order, and any other index resets nothing.
        when (viewState.currentTabIndex) {
            0 -> claimsScrollState.animateScrollTo(0)
            1 -> assistanceScrollState.animateScrollTo(0)
            2 -> garagesScrollState.animateScrollTo(0)
        }
    }

    // With swiping disabled, pages change only through currentTabIndex, which keeps the pager and
    // the TabRow selection in step.
    HorizontalPager(
        state = pagerState,
        userScrollEnabled = false
    ) { page ->
        Box {
            // The page number indexes the tab list, and the tab's type decides which composable
            // fills the page.
            when (viewState.claimOverviewTabs[page]) {
                ClaimsOverviewTab.Claims -> {
                    val claimsTabViewState = viewState.claimsTabViewState
                    // Until claims data is present, a full-width loader takes the tab's place.
                    if (claimsTabViewState != null) {
                        ClaimsTab(
                            scrollState = claimsScrollState,
                            claimsTabViewState = claimsTabViewState,
                            onNewClaimClick = onNewClaimClick,
                            onViewAllClaimsClick = onViewAllClaimsClick,
                            onClaimClick = onClaimClick,
                            onExpandToggle = onClaimsInfoExpandedChange
                        )
                    } else {
                        SummaryLoader(modifier = Modifier.fillMaxWidth())
                    }
                }

                ClaimsOverviewTab.Assistance -> {
                    // The assistance page takes no data from the view state, only its scroll state
                    // and callbacks.
                    AssistanceSection(
                        scrollState = assistanceScrollState,
                        onAssistanceClick = onAssistanceClick,
                        onExpandedChange = onAssistanceInfoExpandedChange
                    )
                }

                ClaimsOverviewTab.Garages -> {
                    GaragesTab(
                        scrollState = garagesScrollState,
                        viewState = viewState.garagesTabViewState,
                        onGaragesClick = onGaragesClick,
                        onGarageClick = onGarageClick,
                        onInfoSheetExpandedChange = onGarageInfoExpandedChange
                    )
                }
            }
        }
    }
}

/**
 * Every callback defaults to a no-op, so a caller can pass only the view state and the handlers it
 * needs.
 */
@Composable
fun ClaimsOverviewScreen(
    viewState: ClaimsOverviewViewState,
    onProfileClick: () -> Unit = { },
    onTabSelected: (Int) -> Unit = { },
    onNewClaimClick: () -> Unit = { },
    onViewAllClaimsClick: () -> Unit = { },
    onClaimClick: (ClaimCardViewData) -> Unit = { },
    onClaimsInfoExpandedChange: (Boolean) -> Unit = { },
    onAssistanceClick: () -> Unit = { },
    onAssistanceInfoExpandedChange: (Boolean) -> Unit = { },
    onGaragesClick: () -> Unit = { },
    onGarageClick: (Int) -> Unit = { },
    onGarageInfoExpandedChange: (Boolean) -> Unit = { }
) {
    // The outer container does not scroll, which leaves scrolling to each tab's own scroll state.
    // Zero horizontal padding lets pager pages span the full width, while the TabRow adds
    // contentPadding itself. The TabRow's height is capped at 140 dp per tab, for example 420 dp
    // with three tabs.
    ScrollWithFooter(
        modifier = Modifier.fillMaxWidth(),
        header = {
            ProfileButton(
                titleRes = R.string.claims_overview_title,
                user = viewState.user,
                onProfileClick = onProfileClick
            )
        },
        scrollMode = ScrollMode.NOT_SCROLLABLE,
        horizontalPadding = 0.dp,
        scrollableContent = {
            Spacer(Modifier.height(20.dp))
            TabRow(
                modifier = Modifier
                    .heightIn(max = (viewState.claimOverviewTabs.size * 140).dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = Dimens.contentPadding),
                items = viewState.claimOverviewTabs.map { tab ->
                    stringResource(
                        when (tab) {
                            // The Claims tab reuses the screen title string as its label.
                            ClaimsOverviewTab.Claims -> R.string.claims_overview_title
                            ClaimsOverviewTab.Assistance -> R.string.claims_overview_assistance_tab
                            ClaimsOverviewTab.Garages -> R.string.claims_overview_garages_tab
                        }
                    )
                },
                selectedIndex = viewState.currentTabIndex,
                onSelectedIndexChange = onTabSelected
            )

            Box {
                // The whole view state goes down to the content, while onTabSelected and
                // onProfileClick are handled only at this level.
                ClaimsOverviewContent(
                    viewState = viewState,
                    onNewClaimClick = onNewClaimClick,
                    onViewAllClaimsClick = onViewAllClaimsClick,
                    onClaimClick = onClaimClick,
                    onClaimsInfoExpandedChange = onClaimsInfoExpandedChange,
                    onAssistanceClick = onAssistanceClick,
                    onAssistanceInfoExpandedChange = onAssistanceInfoExpandedChange,
                    onGaragesClick = onGaragesClick,
                    onGarageClick = onGarageClick,
                    onGarageInfoExpandedChange = onGarageInfoExpandedChange
                )
            }
        }
    )
}
