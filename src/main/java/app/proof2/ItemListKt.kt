/*
 * Shows a pull-to-refresh list of proof contracts. Each contract's optional header and its
 * sections are flattened into one lazy list, with optional header and footer composables around
 * it. The loading flag in viewState drives both the refresh state and the indicator, and each card
 * action is passed on with the section it came from.
 */
package app.proof2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.proof.checklist.ProofModel
import app.proof.checklist.ProofsViewState
import app.ui.alert.SpacedColumn as LeoLazyColumnItems
import app.theme.AppTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ItemList(
    modifier: Modifier = Modifier,
    viewState: ProofsViewState,
    onItemClick: (ProofModel.Proof) -> Unit,
    onClickAction: (ProofSectionAction, ProofSectionViewData) -> Unit,
    onCertimatClick: () -> Unit,
    onRefresh: () -> Unit,
    headerContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable () -> Unit)? = null
) {
    // refreshing follows viewState.loading, so the spinner stays until the caller's state stops
    // loading; onRefresh only asks for new data.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.loading,
        onRefresh = onRefresh
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState)
            .zIndex(-1f),
        contentAlignment = Alignment.TopStart
    ) {
        LeoLazyColumnItems(
            content = {
                if (headerContent != null) {
                    item {
                        headerContent()
                    }
                }

                // Each contract contributes its header, if present, followed by its proof sections
                val items = viewState.contracts.map {
                    // listOfNotNull drops a missing header, so a contract with a header and two
                    // sections adds three items, and one without a header adds two.
                    listOfNotNull(
                        it.header,
                        *it.sections.toList().toTypedArray()
                    )
                }.flatten()

                itemsIndexed(
                    items = items
                ) { index, item ->
                    val isFirstItem = index == 0 && headerContent == null
                    // The outer 20dp top and bottom padding goes only on the list's edge items,
                    // and only when no header or footer composable sits at that edge; with three
                    // items and a footer, index 2 gets no bottom padding.
                    val isLastItem = index == items.lastIndex && footerContent == null

                    val cardModifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = if (isFirstItem) 20.dp else 0.dp, bottom = if (isLastItem) 20.dp else 0.dp)
                    // The when has no else branch, so an item of any other type renders nothing.
                    when (item) {
                        is ProofsContractHeaderViewData -> {
                            ProofSection(
                                modifier = cardModifier,
                                viewData = item
                            )
                        }
                        is ProofSectionViewData -> {
                            ProofCard(
                                modifier = cardModifier,
                                viewData = item,
                                onItemClick = onItemClick,
                                onCertimatClick = onCertimatClick
                            ) { action ->
                                onClickAction(action, item)
                            }
                        }
                    }
                }

                if (footerContent != null) {
                    item {
                        footerContent()
                    }
                }
            }
        )

        // Declared after the column, so it is drawn on top of the list, centred at the top.
        PullRefreshIndicator(
            refreshing = viewState.loading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppTheme.colors.primary
        )
    }
}
