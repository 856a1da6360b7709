/*
 * Renders a state's waiting documents as compliance cards, picking a layout from how many there
 * are. ComplianceList branches on the count: none shows nothing, one gets a single detailed card,
 * and more get one card with a header and a section per item. Both layouts share the
 * remaining-days badge, a segmented indicator built from attachment counts, and the text from
 * showEmptyState. The caller's onClick receives the item and its position in waitingDocuments.
 * When eventHandler is null, no click event is tracked.
 */
package app.compliance

import analytics.EventHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ButtonSize
import app.checkbox.SegmentedPageIndicator
import app.checkbox.ButtonContent as StatusIndicator
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonSecondary
import app.home3.HomeContractWaitingDocumentViewState
import clicks.debouncedClickable
import app.tracking2.TrackerView
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.card as ContentCard
import app.home2.HomeViewState as ComplianceListState

@Composable
fun ComplianceList(modifier: Modifier = Modifier, eventHandler: EventHandler? = null, viewState: ComplianceListState, onClick: (HomeContractWaitingDocumentViewState, Int) -> Unit) {
    // Chooses the layout from the list size, so a list of 3 goes to the else branch and shows all
    // three in one card.
    when (viewState.waitingDocuments.size){
        // Adapts the two-argument callback to the single card's one-argument form, passing
        // position 0 because the only item is first in the list.
        1 -> ViewStateCard(
            modifier = modifier
                .debouncedClickable {
                    // Safe call means a missing eventHandler skips tracking silently, while the
                    // card's own click handling still runs.
                    eventHandler?.track(TrackerView.FACTORY.complianceCardClick())
                },
            viewState = viewState.waitingDocuments.first(),
            onClick = { onClick(it, 0) }
        )
        // An empty list emits no composable, so no tracking modifier is attached either.
        0 -> {
            //don't show anything
        }
        else -> ComplianceItemsList(
            modifier = modifier
                .debouncedClickable {
                    // The tracking click is attached to the outer card modifier, separate from
                    // each item section's own clickable.
                    eventHandler?.track(TrackerView.FACTORY.complianceCardClick())
                },
            items = viewState.waitingDocuments,
            onClick
        )
    }
}

/**
 * Single-item card whose card click and button click both call onClick with the same viewState.
 */
@Composable
private fun ViewStateCard(
    modifier: Modifier = Modifier,
    viewState: HomeContractWaitingDocumentViewState,
    onClick: (HomeContractWaitingDocumentViewState) -> Unit = {}
) {
    ContentCard(
        modifier = modifier,
        containerColor = AppColors.palette26,
        onClick = {
            onClick(viewState)
        }
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                StatusIndicator(
                    containerColor = AppColors.badgeBackground,
                    contentColor = AppColors.badgeIcon,
                    size = ButtonSize.Medium(),
                ) { Text(text = viewState.remainingDays.toString()) }
                // Filled segments are total minus missing; with totalAttachment 5 and
                // missingAttachment 2, selectedIndex is 3 of count 5.
                SegmentedPageIndicator.drawSegments(
                    selectedIndex = viewState.totalAttachment - viewState.missingAttachment,
                    count = viewState.totalAttachment
                )
            }
            // The heading's plural form and number come from missingAttachment, not from the
            // total.
            showEmptyState(count = viewState.missingAttachment)
            loadingButtonSecondary(
                text = stringResource(R.string.compliance_card_button_label),
                colors = ButtonDefaults.secondaryColors(),
                onClick = {
                    onClick.invoke(viewState)
                }
            )
        }
    }
}

/**
 * Two stacked texts, a pluralised title and a fixed description, aligned to the start of the given
 * modifier.
 */
@Composable
private fun showEmptyState(modifier: Modifier = Modifier, count: Int){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // count is passed twice: once to select the plural form and once as the format argument,
        // so 2 picks the plural form and shows 2.
        Text(text = pluralStringResource(R.plurals.home_no_sign_docs_title, count, count),
            color = AppColors.palette28,
            style = Typography.titleLarge)
        Text(text = stringResource(R.string.home_no_sign_docs_desc),
            color = AppColors.palette22,
            style = Typography.bodySmall)
    }
}

/**
 * Multi-item card that lays out one clickable section per item and reports the item with its index
 * in items.
 */
@Composable
private fun ComplianceItemsList(
    modifier: Modifier = Modifier,
    items: List<HomeContractWaitingDocumentViewState>,
    onClick: (HomeContractWaitingDocumentViewState, Int) -> Unit = { _, _ -> }
    ){
    // No card-level onClick is given here; clicks are handled per item section below.
    ContentCard(
        modifier = modifier,
        containerColor = AppColors.palette26
    ) {
        Column {
            // The header is formatted with the number of items, for example 3 when three documents
            // are waiting.
            Text(
                text = stringResource(R.string.compliance_card_multiple_items_title, items.size),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 8.dp),
                color = AppColors.palette28,
                style = Typography.labelLarge
            )
            // A divider is drawn before every item, including the first, separating the header
            // from the first section.
            items.forEachIndexed { index, viewState ->
                Divider(
                    color = AppColors.palette28.copy(alpha = 0.1f)
                )
                // clickable comes before padding, so the touch area includes the 16dp padding
                // around the section.
                Column(modifier = Modifier
                    .clickable {
                        onClick(viewState, index)
                    }
                    .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        StatusIndicator(
                            containerColor = AppColors.badgeBackground,
                            contentColor = AppColors.badgeIcon,
                            size = ButtonSize.Medium(),
                        ) { Text(text = viewState.remainingDays.toString()) }
                        // The label is kept to one line and ellipsised so the badge and label stay
                        // on a single row.
                        Text(
                            text = viewState.complianceContractLabel,
                            modifier = Modifier
                                .padding(start = 8.dp),
                            color = AppColors.palette18,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.bodySmall
                        )
                    }
                    showEmptyState(count = viewState.missingAttachment)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the indicator all the row width the button leaves,
                        // using the same filled-over-total rule as the single card.
                        SegmentedPageIndicator.drawSegments(
                            modifier = Modifier.weight(1f),
                            selectedIndex = viewState.totalAttachment - viewState.missingAttachment,
                            count = viewState.totalAttachment
                        )
                        // The chevron-labelled button passes the same viewState and index as the
                        // section's clickable.
                        loadingButtonSecondary(
                            enabled = false,
                            text = stringResource(R.string.generic_card_chevron_label),
                            colors = ButtonDefaults.secondaryColors(),
                            onClick = {
                                onClick(viewState, index)
                            }
                        )
                    }
                }

            }
        }
    }
}
