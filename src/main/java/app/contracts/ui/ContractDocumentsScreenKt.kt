/*
 * Renders a list of quotes from a PeldaNixListViewState above a footer action, and passes clicks
 * up through two callbacks. ContractDocumentsPage puts ContractList in the scrolling part of
 * ScrollWithFooter and ActionButton in the footer. Both read the same viewData.quotes list, and
 * its size picks the footer's form. No state is held here: everything comes from the view state on
 * each recomposition.
 */
package app.contracts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.dialog5.LoadingButtonPrimary
import app.quote.ui.QuoteSection
import app.theme.AppColors
import app.theme.Dimens
import app.peldanix.PeldaNixListViewState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState

@Composable
fun ContractDocumentsPage(
    modifier: Modifier = Modifier,
    viewState: PeldaNixListViewState,
    onItemClick: (String) -> Unit = {},
    onActionClick: () -> Unit = {},
) {
    // The footer depends on the quote count. With 0 or 1 quotes it shows the quote section, and
    // with 2 or more it shows the create-new button; both call onActionClick.
    ScrollWithFooter(
        modifier = modifier,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        scrollableContent = {
            ContractList(
                viewState = viewState,
                onItemClick = onItemClick,
            )
        },
        footer = {
            val actionIsQuote = viewState.viewData.quotes.size <= 1
            ActionButton(
                isQuote = actionIsQuote,
                onClick = onActionClick,
            )
        }
    )
}

@Composable
private fun ActionButton(
    isQuote: Boolean,
    onClick: () -> Unit,
) {
    val modifier = Modifier.padding(horizontal = Dimens.contentPadding)
    // Both branches get the same horizontal padding and click handler, so only the look of the
    // action changes.
    if (isQuote) {
        QuoteSection(
            modifier = modifier,
            onClick = onClick
        )
    } else {
        LoadingButtonPrimary(
            text = stringResource(R.string.yourPolicies_actions_createNew),
            onClick = onClick,
            modifier = modifier,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ContractList(
    viewState: PeldaNixListViewState,
    onItemClick: (String) -> Unit = {},
) {
    val refreshing = viewState.isLoading
    // onRefresh does nothing and the pull gesture is disabled below, so the indicator shows only
    // while isLoading is true.
    val state = rememberPullRefreshState(refreshing = refreshing, onRefresh = { })
    Box(modifier = Modifier.pullRefresh(state = state, enabled = false)) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (viewState.viewData.quotes.isEmpty()) {
                // With no quotes, a 200dp spacer keeps some height in the box, so the top-centred
                // indicator still has room to show.
                Box(modifier = Modifier.height(200.dp))
            } else {
                viewState.viewData.quotes.forEach { item ->
                    drawItem(
                        viewData = item,
                    ) {
                        // The click hands the item's quoteId to the caller, not its position in
                        // the list.
                        onItemClick(item.quoteId)
                    }
                }
            }
        }
        // Drawn after the Column inside the Box, so it sits over the list at the top centre.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppColors.palette02,
            scale = true,
        )
    }
}
