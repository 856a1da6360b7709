/*
 * Shows the home-page contract carousel: a header with the contract count, a horizontal pager with
 * one ContractItem per entry, and, only when there is more than one contract, a page indicator
 * with page-change tracking. A tap on a card goes to onClickContract together with its position.
 * Clicks on the surrounding column send a list-click event instead. A null eventHandler turns
 * every tracking call into a no-op.
 */
package ui.components

import analytics.EventHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.housing2.AnalyticsParam
import app.contract9.ContractViewState
import app.checkbox.LabelWithCount
import app.checkbox.WormPageIndicator.pageIndicator
import clicks.debouncedClickable
import app.tracking2.TrackerView
import fr.melrovik.app.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ColumnScope.HomePageContractList(
    viewState: List<ContractViewState>,
    eventHandler: EventHandler?,
    onClickContract: (ContractViewState, Int) -> Unit
) {
    Column(
        modifier = Modifier.debouncedClickable(onClick = { trackViewAllClick(eventHandler) })
    ) {
        LabelWithCount(
            modifier = Modifier.padding(horizontal = 24.dp),
            labelRes = R.string.label_top_my_contracts,
            count = viewState.size
        )
        Spacer(modifier = Modifier.height(16.dp))
        // list of contracts
        val count = viewState.size
        // The pageCount lambda returns count, which is viewState.size. An empty list gives a pager
        // with zero pages, and the indicator block below is skipped.
        val pagerState = rememberPagerState(pageCount = { count })
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 24.dp),
            pageSpacing = 16.dp
        ) { index ->
            val contract = viewState[index]
            // The index is passed along with the contract, so the caller knows which card in the
            // carousel was tapped.
            ContractItem(
                viewState = contract,
                onClick = {
                    onClickContract(contract, index)
                }
            )
        }
        // With a single contract there is nothing to swipe, so neither the indicator nor the page
        // tracking is composed.
        if (count > 1) {
            // Keyed on currentPage, so the effect runs once on first composition, sending
            // "index#0", and again after every page change. For example, swiping to the third of
            // five cards sends Value "index#2" with PagerItem 5.
            LaunchedEffect(key1 = pagerState.currentPage) {
                eventHandler?.track(
                    TrackerView.FACTORY.contractPageChanged(),
                    AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, "index#${pagerState.currentPage}"),
                    AnalyticsParam.IntParam(AnalyticsParam.AnalyticsKey.PagerItem, count)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            pageIndicator(
                count,
                pagerState.currentPage,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Called from the column's debounced click. When eventHandler is null, nothing is sent.
 */
private fun trackViewAllClick(eventHandler: EventHandler?) {
    eventHandler?.track(
        TrackerView.FACTORY.contractListClicked()
    )
}
