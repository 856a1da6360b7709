/*
 * Draws the wallet screen in Compose from a single WalletContractListViewState, passing the
 * caller's callbacks down to child composables unchanged. walletScreen picks the body by login
 * state: logged-in users get walletContentBodyLayout, others get WalletErrorState with a reload
 * action. Both share a Scaffold whose background depends on whether contracts exist, and a toast
 * is composed after it. The body wraps a scrolling column in pull-to-refresh and remembers one
 * flag so the first load shows a full loader. Once that load ends, it shows the contract pager or
 * an empty message, followed by a summary title or quote section.
 */
package app.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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

import app.map.showTokenOrTechnicalError as TokenOrTechnicalErrorToast
import app.map.ProfileButton as WalletTopBar
import app.quote.ui.QuoteSection
import app.state.LoadState
import app.summary2.SummaryLoader
import app.summary2.SummaryTitle
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography

import analytics.EventHandler

import app.tracking2.TrackerView

import wallet.contract.view.WalletContractListViewState

@Composable
private fun ColumnScope.noContractContent() {
    // Takes the remaining height of the parent column through weight(1.0f) and centres an icon and
    // a message in it. Only the caller's ColumnScope allows the weight modifier here.
    Column(
        modifier = Modifier
            .weight(1.0f)
            .fillMaxWidth()
            .padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(2131231186),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )

        Spacer(
            modifier = Modifier.height(20.dp),
        )

        Text(
            text = stringResource(2131957262),
            textAlign = TextAlign.Center,
            style = Typography.titleMedium,
        )
    }
}

@Composable
private fun ColumnScope.contractListLoadedState(viewState: WalletContractListViewState,
                                                onContractClick: (String) -> Unit,
                                                retry: () -> Unit,
                                                onNewQuoteClick: () -> Unit,
                                                onQuotesClick: () -> Unit){
    // Chooses the contracts area. With contracts it shows PagerContent, which also receives the
    // current error and retry so it can report failures next to the list. Without contracts it
    // shows the empty message instead.
    if (viewState.hasContracts()) {
        val contracts = viewState.viewData.contracts
        PagerContent(
            Modifier.fillMaxWidth().weight(1.0f),
            contracts,
            viewState.error,
            onContractClick,
            retry)
    } else {
        noContractContent()
    }

    val stateOnB = viewState.viewData.quotes
    // The footer depends on both counts. With 0 contracts and 2 quotes the empty message is
    // followed by SummaryTitle. With 0 contracts and 0 quotes the empty message is followed by
    // QuoteSection, which offers onNewQuoteClick.
    if (viewState.hasContracts() || stateOnB > 0) {
        SummaryTitle(Modifier.padding(Dimens.screenPadding))
    } else {
        QuoteSection(Modifier.padding(horizontal = 40.dp).padding(bottom = 20.dp),
            onNewQuoteClick)
    }

}


@Composable
fun walletScreen(
    viewState: WalletContractListViewState,
    tracker: EventHandler? = null,
    onContractClick: (String) -> Unit = { _ -> },
    onProfileClick: () -> Unit = {},
    onNewQuoteClick: () -> Unit = {},
    onQuotesClick: () -> Unit = {},
    onReload: () -> Unit = {},
    retry: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onToastDismiss: () -> Unit = {}
) {
    // isLoggedIn alone decides between the content body and the error state. The hasContracts
    // check on the next line only picks the Scaffold background colour.
    val isAvailable = viewState.viewData.isLoggedIn
    val backgroundColor = if (viewState.hasContracts()) AppColors.contractsBackground else AppColors.emptyBackground

    Scaffold(
        topBar = {
            WalletTopBar(2131953591, viewState.user, onProfileClick, Modifier.padding(top = 12.dp))
        },
        backgroundColor = backgroundColor,
    ) { paddingValues ->
        if (isAvailable) {
            walletContentBodyLayout(
                viewState = viewState,
                modifier = Modifier.padding(paddingValues),
                onRefresh = onRefresh,
                onContractClick = onContractClick,
                retry = retry,
                onNewQuoteClick = onNewQuoteClick,
                onQuotesClick = onQuotesClick,
            )
        } else {
            // Used when the user is not logged in. It shows the view state's error and offers
            // onReload rather than the pull-to-refresh action.
            WalletErrorState(Modifier.padding(paddingValues), viewState.error, onReload)
        }
    }

    // Composed after the Scaffold on every pass, regardless of login state. It receives
    // notConnectedError, the optional tracker and the WALLET tracking view, and calls
    // onToastDismiss through onToastDisplayed.
    TokenOrTechnicalErrorToast(
        Modifier.padding(horizontal = 10.dp).padding(top = 10.dp),
        viewState.notConnectedError,
        tracker,
        TrackerView.WALLET,
        onToastDisplayed = onToastDismiss,
    )

}
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun walletContentBodyLayout(viewState: WalletContractListViewState,
                                    modifier: Modifier,
                                    onRefresh: () -> Unit,
                                    onContractClick: (String) -> Unit,
                                    retry: () -> Unit,
                                    onNewQuoteClick: () -> Unit,
                                    onQuotesClick: () -> Unit) {
    val isLoading = viewState.state == LoadState.Loading
    // The full loader is shown only until the first load ends; later loads use the pull-to-refresh indicator.
    var skipRefresh by remember { mutableStateOf(true) }

    // This assignment happens during composition and is never reversed, because the flag is
    // remembered. The first non-Loading state permanently turns off the full-screen loader. If the
    // very first state is not Loading, the loader is never shown.
    if (!isLoading) skipRefresh = false

    // Trace: first Loading gives skip true, so refresh is false and the loader is shown. Loaded
    // then gives skip false and the list is shown. A later Loading gives refresh true, so the
    // indicator spins over the list.
    val shouldRefresh = isLoading && skipRefresh.not()

    val pullRefreshState = rememberPullRefreshState(
        refreshing = shouldRefresh,
        onRefresh = onRefresh,
    )
    Box(
        modifier.pullRefresh(pullRefreshState)
    ) {
        Column(
            modifier = Modifier.fillMaxHeight().verticalScroll(rememberScrollState())
        ) {

            // Until the first load ends, the loader replaces all content. After that,
            // contractListLoadedState stays visible even while reloading.
            if (skipRefresh) {
                SummaryLoader(
                    Modifier.fillMaxSize().padding(horizontal = Dimens.screenPadding).weight(1.0f)
                )
            } else {
                contractListLoadedState(
                    viewState = viewState,
                    onContractClick = onContractClick,
                    retry = retry,
                    onNewQuoteClick = onNewQuoteClick,
                    onQuotesClick = onQuotesClick,
                )
            }
        }
        // Declared after the Column inside the Box so it draws on top, aligned at the top centre.
        // It uses the same shouldRefresh value as the pull state, so it stays idle during the
        // first load.
        PullRefreshIndicator(
            refreshing = shouldRefresh,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppColors.refreshIndicator,
            scale = true,
        )
    }
}
