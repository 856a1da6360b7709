/*
 * Renders the contract list screen from a ContractListViewState, with a scrollable page inside a
 * pull-to-refresh box. A remembered flag starts true and turns false on the first composition
 * where isLoading is false. Until that happens, an empty list shows SummaryLoader in place of
 * cards. After it, isLoading drives the PullRefreshIndicator instead. Card taps go to
 * onSelectContract, the footer button goes to onBlockingErrorShown, and a pull gesture goes to
 * onClickContract.
 */
package app.ui.contract

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as MarkdownText
import app.checkbox.titleText as TitleText
import app.contract.list2.ContractCardViewData
import app.contract.list2.ContractListViewData
import app.contract.list2.ContractListViewState
import app.dialog5.DialogButtonDefaults as LeoButtonDefaults
import app.dialog5.LoadingButton
import app.summary2.SummaryLoader
import app.theme.AppTheme
import app.theme.Typography as AppTypography
import app.theme.Spacing
import clickable.zones.testTag

private val previewViewState = ContractListViewState(
    isLoading = false,
    viewData = ContractListViewData(
        2131956030,
        2131956028,
        2131956029,
        listOf(
            ContractCardViewData("contractId", 2131231109, "Peugeot 206", "AB-123-CD", "Contrat n°XY00000000-1"),
            ContractCardViewData("contractId", 2131231391, "Peugeot 206", "AB-123-CD", "Contrat n°XY00000000-1"),
            ContractCardViewData("contractId", 2131231270, "Peugeot 206", "AB-123-CD", "Contrat n°XY00000000-1", false),
            ContractCardViewData("contractId", 2131231390, "Peugeot 206", description = "Contrat n°XY00000000-1")
        ),
        2131954976
    )
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContractsScreen(
    viewState: ContractListViewState,
    onClickContract: () -> Unit = {},
    onSelectContract: (ContractCardViewData) -> Unit = {},
    onBlockingErrorShown: () -> Unit = {}
) {
    // Show the screen loader only on the first sync, otherwise keep the current list visible
    var ignoreContractsListLoading by remember { mutableStateOf(true) }
    // hasContracts is recomputed on every recomposition from the current list, so it follows each
    // new state.
    val hasContracts = viewState.viewData.contracts.isNotEmpty()
    
    // The flag is written during composition and never set back to true while this state is
    // remembered. For example, the states loading, loaded, loading show the full loader first and
    // the refresh spinner on the third.
    if (!viewState.isLoading) {
        // Once a load has finished, later loads show the pull-to-refresh indicator
        ignoreContractsListLoading = false
    }
    
    // During the first load displayLoader stays false, so the pull indicator is hidden while
    // SummaryLoader stands in for the list.
    val displayLoader = viewState.isLoading && !ignoreContractsListLoading
    // A pull gesture calls onClickContract. The state is told whether a refresh is showing so it
    // can position and animate the indicator.
    val pullRefreshState = rememberPullRefreshState(displayLoader, onClickContract)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .pullRefresh(pullRefreshState)
    ) {
        // The footer lambda is null when contractNotFoundActionButton is null, so no button is
        // drawn in that case.
        LeoScrollableContentPage(
            footer = viewState.viewData.contractNotFoundActionButton?.let { textRes ->
                @Composable {
                    // The resource id becomes the button label, stretched to full width with large
                    // horizontal padding.
                    LoadingButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.large),
                        buttonText = stringResource(textRes),
                        colors = LeoButtonDefaults.primaryColors(),
                        onClick = onBlockingErrorShown
                    )
                }
            },
            scrollMode = ScrollMode.SCROLLABLE_OVERFLOW
        ) {
            // A null title skips the heading entirely.
            viewState.viewData.title?.let {
                TitleText(topPadding = 0.dp, text = stringResource(it))
            }
            // The empty-state text applies only once a load has finished with no contracts. A null
            // emptyListDescription falls back to description.
            val description = if (!hasContracts && !ignoreContractsListLoading) {
                // For example, a finished load with zero contracts shows emptyListDescription if
                // it is set. If both values are null, no text is shown.
                viewState.viewData.emptyListDescription ?: viewState.viewData.description
            } else {
                viewState.viewData.description
            }
            // A null description omits the markdown text, but the 30 dp spacer below is still
            // drawn.
            description?.let {
                MarkdownText(
                    text = stringResource(it),
                    style = AppTypography.bodyMedium
                )
            }
            Spacer(modifier = Modifier.height(30.dp))

            // Only the first load with an empty list shows SummaryLoader, and weight(1f) lets it
            // take the remaining height. Cards that are already present stay visible even during
            // that first load.
            if (ignoreContractsListLoading && !hasContracts) {
                SummaryLoader(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Spacing.large)
                        .weight(1f)
                )
            } else {
                // Cards appear in list order. Inactive ones draw at half opacity. Each card's test
                // tag is built from its contractId, so repeated ids give repeated tags.
                viewState.viewData.contracts.forEach { data ->
                    val alpha = if (data.isActive) 1f else 0.5f

                    ContractView(
                        modifier = Modifier
                            .alpha(alpha)
                            .fillMaxWidth()
                            .testTag("contract_${data.contractId}"),
                        contract = data,
                        onClick = { onSelectContract(data) }
                    )
                    // A 20 dp gap follows every card, including the last one.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
        // refreshing uses the same expression as displayLoader, so the indicator and the pull
        // state agree. It is drawn after the page so it overlays the content at the top centre.
        PullRefreshIndicator(
            refreshing = viewState.isLoading && !ignoreContractsListLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppTheme.colors.primary,
            scale = true
        )
    }
}
