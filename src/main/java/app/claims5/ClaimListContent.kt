/*
 * Draws a pull-to-refresh claim screen from a ClaimListViewState. It shows an optional title and
 * markdown description, then one of three bodies: SummaryTitle during the first load with no
 * claims, an empty-state image and message, or one ClaimCard per claim. An optional
 * upload-document button can follow the body. Loading status picks the body and drives the
 * PullRefreshIndicator through a remembered first-load flag, and pull gestures call onRefresh.
 */
package app.claims5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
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
import app.R
import app.claim.viewdata.ClaimCardViewData
import app.claim.viewdata.ClaimListViewState
import app.claims.card.ClaimCard
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.dialog5.loadingButtonPrimary
import app.summary2.SummaryTitle
import clickable.zones.testTag as withTestTag
import app.checkbox.markdownLabel
import app.checkbox.titleText

/**
 * Callbacks default to no-ops; a null onButtonClick leaves out the upload button and its spacer
 * entirely.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawClaimList(
    viewState: ClaimListViewState,
    onRefresh: () -> Unit = {},
    onItemClick: (ClaimCardViewData) -> Unit = {},
    onButtonClick: (() -> Unit)? = null
) {
    val claims = viewState.viewData.claimList
    val hasClaims = claims.isNotEmpty()
    val isLoading = viewState.isLoading

    // Stays true until the first load has finished; until then the full loader is shown instead of the refresh indicator
    var isRefreshing by remember { mutableStateOf(true) }
    // The flag is written during composition and only ever cleared: the first composition that
    // sees isLoading false flips it, and nothing sets it back, so every later load counts as a
    // refresh.
    if (!isLoading) {
        isRefreshing = false
    }
    // Refreshing is true only for loads after the first. On the first load, isLoading true and
    // isRefreshing true give false, so no indicator shows; after a pull, isLoading true and
    // isRefreshing false give true, and the indicator spins.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading && !isRefreshing,
        onRefresh = onRefresh
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // The whole column scrolls, so every claim card is composed at once; this horizontal
        // padding adds to the padding in contentModifier.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.contentPadding)
        ) {
            viewState.viewData.title?.let { titleRes ->
                titleText(topPadding = 0.dp, text = stringResource(titleRes))
            }
            viewState.viewData.description?.let { title ->
                markdownLabel(text = title, style = Typography.subtitle)
            }
            Spacer(Modifier.height(30.dp))

            val contentModifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.contentPadding)
                .weight(1f)

            // With no claims during the first load, SummaryTitle is shown; with no claims after
            // it, the empty state; otherwise, the cards. If claims arrive with the first load,
            // SummaryTitle is skipped.
            if (!hasClaims && isRefreshing) {
                SummaryTitle(contentModifier)
            } else {
                if (!hasClaims) {
                    Column(
                        modifier = contentModifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_empty_claim),
                            contentDescription = null,
                            modifier = Modifier.size(128.dp)
                        )
                        Spacer(Modifier.height(28.dp))
                        // Without an emptyListDescription, only the image is drawn.
                        viewState.viewData.emptyListDescription?.let { message ->
                            markdownLabel(
                                text = message,
                                style = Typography.bodyLarge,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                } else {
                    claims.forEach { claim ->
                        ClaimCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .withTestTag("claim_${claim.claimId}"),
                            claim = claim,
                            onClick = { onItemClick(claim) }
                        )
                        Spacer(Modifier.height(20.dp))
                    }
                }
                // The button appears under both the empty state and the card list, but never while
                // SummaryTitle is shown.
                onButtonClick?.let { handler ->
                    loadingButtonPrimary(
                        text = stringResource(R.string.claimStatus_uploadDocumentButtonTitle),
                        onClick = handler
                    )
                    Spacer(Modifier.height(20.dp))
                }
            }
        }

        // Drawn last in the Box, so it sits above the scrolling content; it uses the same
        // refreshing expression as the state, so both agree.
        PullRefreshIndicator(
            refreshing = isLoading && !isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppColors.palette20,
            scale = true
        )
    }
}
