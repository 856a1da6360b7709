/*
 * Renders one section of the screen from a list of contract view states and an optional origin.
 * The pager takes its page count from the list, and the indicator follows the pager state's
 * current page, so the two stay in step. Card clicks are handed to onContractClick unchanged.
 */
package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.WormPageIndicator
import app.contract9.ContractViewState
import app.state.Origin
import app.summary2.ActionSection
import app.checkbox.markdownLabel as MarkdownText

/**
 * Horizontal pager of [ContractCard]s plus a page indicator below it. Three states:
 *
 * - [origin] set: shows [ActionSection].
 * - No contracts: shows an empty-state text.
 * - Otherwise: the horizontal pager, with the indicator only when there is more
 *   than one contract (an empty box of the same padding keeps the spacing).
 */
@Composable
fun PagerContent(
    modifier: Modifier = Modifier,
    contracts: List<ContractViewState> = emptyList(),
    origin: Origin? = null,
    onContractClick: (String) -> Unit = {},
    onContractDetailsClick: () -> Unit = {},
) {
    // The origin check comes first, so a non-null origin hides the contracts even when the list
    // has entries.
    when {
        origin != null -> ActionSection(
            modifier = modifier.padding(horizontal = 24.dp),
            onClick = onContractDetailsClick,
        )

        contracts.isEmpty() -> MarkdownText(
            text = stringResource(2131957114),
            modifier = modifier.padding(horizontal = 24.dp),
        )

        else -> {
            // The page count is given as a lambda, so a longer or shorter list changes the pages
            // without recreating the state. For example, 3 contracts give pages 0 to 2.
            val state = rememberPagerState(pageCount = { contracts.size })
            // Only the column gets the caller's modifier. The pager and indicator inside it build
            // their own from scratch.
            Column(
                modifier = modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 30 dp content padding leaves part of each neighbouring card visible at the
                // edges.
                HorizontalPager(
                    state = state,
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(horizontal = 30.dp),
                    pageSpacing = 14.dp,
                ) { index ->
                    ContractCard(
                        contract = contracts[index],
                        onClick = onContractClick,
                    )
                }
                if (contracts.size > 1) {
                    // The current page is read during composition, so the indicator updates as the
                    // user swipes. With 4 cards, one swipe moves it from 0 to 1.
                    WormPageIndicator.pageIndicator(
                        contracts.size,
                        state.currentPage,
                        Modifier.padding(vertical = 20.dp),
                    )
                } else {
                    // With no content, this box is 40 dp tall (20 dp above plus 20 dp below).
                    Box(modifier = Modifier.padding(vertical = 20.dp))
                }
            }
        }
    }
}
