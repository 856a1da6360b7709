/*
 * Renders the assistance block of the claim overview as a padded, vertically scrolling column. The
 * column holds a markdown title, a tappable row that hands taps to the caller's assistance
 * callback, and a collapsible card whose title and content come from shared lambdas. The expanded
 * state of the card is kept locally and also reported to the caller on every change.
 */
package app.claims

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.theme.Dimens
import app.ui.cardselect.CollapsableCard
import fr.melrovik.app.R

@Composable
fun AssistanceSection(
    scrollState: ScrollState = rememberScrollState(),
    onAssistanceClick: () -> Unit,
    onExpandedChange: (Boolean) -> Unit = {},
) {
    // This starts collapsed. remember keeps it across recompositions but not across configuration
    // changes, so a rotation collapses the card again.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .padding(Dimens.contentPadding)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        markdownLabel(text = stringResource(R.string.claim_overview_assistance_title))
        Spacer(Modifier.height(20.dp))
        // Taps go straight to onAssistanceClick, with no extra handling in this function.
        ItemRow(
            painter = R.drawable.phone_call,
            title = R.string.contract_assistance_phone_number,
            subtitle = R.string.trigger_dial_assistance,
            onClick = onAssistanceClick,
            testId = "claim_overview_assistance"
        )
        Spacer(Modifier.height(20.dp))
        // The card gets its expanded flag from isExpanded. The lambda first notifies the caller
        // and then writes the new value back, and that write is what lets the next recomposition
        // show the toggle.
        CollapsableCard(
            expanded = isExpanded,
            onExpandedChange = {
                onExpandedChange(it)
                isExpanded = it
            },
            title = ClaimsOverviewComposables.collapsableCardLambda,
            content = ClaimsOverviewComposables.iconMessageLambda,
        )
    }
}
