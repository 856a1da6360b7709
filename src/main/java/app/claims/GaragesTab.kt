/*
 * Shows the garages tab of the claims overview as one scrolling column: the garage section built
 * from the view state, a 20.dp gap, then a collapsible information card. The section lists
 * oldClaimGarages, and its add button shows only when canViewGarages is true. Taps on a garage go
 * to onGarageClick with an Int, and taps on the add button go to onGaragesClick. The card's
 * expanded flag lives in this composable.
 */
package app.claims

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.claims.ui4.drawGarageSection
import app.theme.Dimens
import app.ui.cardselect.CollapsableCard
import claim.dashboard.actor.ValteToDetailActorSectionViewData as ActorSectionViewData
import claims2.GaragesTabViewState

/**
 * The garages of the user's past claims, the garage search button when the garage service is
 * available, and the card on approved garages. Its expansion, like the other tabs' cards, starts
 * collapsed and the caller hears each change first.
 */
@Composable
internal fun GaragesTab(
    scrollState: ScrollState = rememberScrollState(),
    viewState: GaragesTabViewState,
    onGaragesClick: () -> Unit,
    onGarageClick: (Int) -> Unit,
    onInfoSheetExpandedChange: (Boolean) -> Unit = {},
) {
    // Held with remember, so expansion survives recomposition but not leaving the composition;
    // each new entry starts collapsed.
    var isExpanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.verticalScroll(scrollState)) {
        drawGarageSection(
            viewData = ActorSectionViewData(
                actors = viewState.oldClaimGarages,
                isAddGarageButtonVisible = viewState.canViewGarages,
            ),
            onItemClick = onGarageClick,
            onAddGarageClick = onGaragesClick,
        )
        Spacer(Modifier.height(20.dp))
        // The card only follows isExpanded, so without the assignment in onExpandedChange a tap
        // would neither open nor close it; the caller's callback runs first.
        CollapsableCard(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            expanded = isExpanded,
            onExpandedChange = {
                onInfoSheetExpandedChange(it)
                isExpanded = it
            },
            title = ClaimsOverviewComposables.garagesInfoTitleLambda,
            content = ClaimsOverviewComposables.garagesInfoContentLambda,
        )
    }
}
