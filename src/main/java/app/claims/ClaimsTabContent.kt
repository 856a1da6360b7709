/*
 * Renders the claims tab as one scrollable page with a start-new-claim button in the footer,
 * driven by a ClaimsTabViewState and the callbacks the caller supplies. The body shows either a
 * list of active claim cards or an empty-state picture with text. An optional button to view all
 * claims follows, and a collapsible info card ends the page. Apart from the scroll position, the
 * only state kept here is whether that info card is expanded. Clicks and toggles are handed back
 * through the callbacks.
 */
package app.claims

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.claims.card.ClaimCard
import app.claim.viewdata.ClaimCardViewData
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as DialogButtons
import app.dialog5.loadingButtonSecondary as LoadingButtonSecondary
import app.ui.cardselect.CollapsableCard
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.claims.ui4.showTitle as SectionTitle
import fr.melrovik.app.R
import clickable.zones.testTag
import app.theme.AppColors
import app.theme.Typography as AppTypography
import claims2.ClaimsTabViewState

/**
 * scrollState defaults to one remembered here, so a caller that passes its own can keep or drive
 * the scroll position. onExpandToggle defaults to a no-op, so the info card still opens and closes
 * without a listener.
 */
@Composable
internal fun ClaimsTab(
    scrollState: ScrollState = rememberScrollState(),
    claimsTabViewState: ClaimsTabViewState,
    onViewAllClaimsClick: () -> Unit,
    onNewClaimClick: () -> Unit,
    onClaimClick: (ClaimCardViewData) -> Unit,
    onExpandToggle: (Boolean) -> Unit = {}
) {
    // The footer is given apart from the body content. Its primary button shows a loading state
    // while isNewClaimLoading is true and passes clicks straight to onNewClaimClick.
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        scrollState = scrollState,
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.trc_claims_start_new_claim),
                primaryLoading = claimsTabViewState.isNewClaimLoading,
                onPrimaryClick = onNewClaimClick,
            )
        }
    ) {
        // Exactly one of the two branches renders: the card list when at least one active claim
        // exists, otherwise the empty state.
        if (claimsTabViewState.activeClaims.isNotEmpty()) {
            SectionTitle(
                title = stringResource(R.string.trc_claims_active_claims_title),
            )
            Spacer(Modifier.height(20.dp))
            // Each card's test tag is built from its claimId, so id 42 gives claim_42, and two
            // claims with the same id would share a tag. The click callback receives the whole
            // view data object, not just the id.
            claimsTabViewState.activeClaims.forEach { claim ->
                ClaimCard(
                    modifier = Modifier.fillMaxWidth().testTag("claim_${claim.claimId}"),
                    claim = claim,
                    onClick = { onClaimClick(claim) },
                )
                // A spacer follows every card, including the last, which leaves 20dp between the
                // list and what comes after it.
                Spacer(Modifier.height(20.dp))
            }
        } else {
            // Show no active claims message
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(20.dp)
                    .background(AppColors.iconBackground, CircleShape)
                    .size(120.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The 96dp image sits centered in the 120dp circular background drawn by the Box.
                // Its null contentDescription marks it as decorative for accessibility services.
                Image(
                    painter = painterResource(R.drawable.claims_empty_state),
                    contentDescription = null,
                    modifier = Modifier.size(96.dp),
                )
            }
            // align centers the text block in the column, while textAlign centers each wrapped
            // line inside that block.
            Text(
                text = stringResource(R.string.trc_claims_no_active_claims_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = AppTypography.titleMedium,
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.trc_claims_no_active_claims_body),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = AppTypography.bodyMedium,
            )
            Spacer(Modifier.height(30.dp))
        }

        // This check does not depend on the active list. With zero active claims and
        // hasInactiveClaims true, the empty state shows first and this button appears below it.
        if (claimsTabViewState.hasInactiveClaims) {
            // isLoading is fixed at false, so this button never shows a loading state.
            LoadingButtonSecondary(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                isLoading = false,
                text = stringResource(
                    if (claimsTabViewState.activeClaims.isEmpty()) {
                        // The label depends on the active list: an empty list selects this text,
                        // and a non-empty list selects the view-completed text. Both labels
                        // trigger onViewAllClaimsClick.
                        R.string.trc_claims_always_in_scope_button
                    } else {
                        R.string.trc_claims_view_completed_button
                    }
                ),
                colors = ButtonDefaults.buttonColors(),
                onClick = onViewAllClaimsClick
            )
            Spacer(Modifier.height(20.dp))
        }

        // remember keeps the flag across recompositions but not after ClaimsTab leaves
        // composition, so the card starts collapsed on each new entry.
        var isOpen by remember { mutableStateOf(false) }
        // The caller is told the new value before isOpen changes. The card only opens or closes
        // because isOpen is updated here.
        CollapsableCard(
            title = ClaimsOverviewComposables.claimsInfoTitleLambda,
            content = ClaimsOverviewComposables.claimsInfoContentLambda,
            expanded = isOpen,
            onExpandedChange = {
                onExpandToggle(it)
                isOpen = it
            }
        )
    }
}
