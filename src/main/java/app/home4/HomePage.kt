/*
 * Lays out the home screen's column content from a HomeViewState: claims, contracts, quotes, then
 * a sponsorship card or paywall, a titled section, an optional memo button and articles. Sections
 * are shown or skipped by whether their lists are empty, and the spacers around them change to
 * match. Click callbacks and the optional EventHandler are passed down to each section.
 */
package app.home4

import analytics.EventHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.drawDivider
import app.claim.viewdata.ClaimCardViewData
import app.claims.ui3.HomePageArticleList
import app.claims.ui3.HomePageClaimList
import app.claims.ui3.HomePageReassureEvents
import app.claims.ui3.MemoButton
import app.claims.ui3.SponsorshipCard
import app.claims.ui3.showPaywall
import app.contract9.ContractViewState
import app.contract9.VehicleInfo
import app.home2.HomeViewState
import app.home3.HomeArticleViewState
import app.quote.ui2.HomePageNewQuoteEvents
import app.quote.ui2.HomePageQuotes
import app.theme.AppColors
import app.theme.Typography
import ui.components.HomePageContractList
import fr.melrovik.app.R

/**
 * Must be called inside a Column, since it extends ColumnScope, and the order of the calls below
 * is the vertical order on screen.
 */
@Composable
fun ColumnScope.HomePageContent(
    viewState: HomeViewState,
    eh: EventHandler?,
    onClickClaims: (ClaimCardViewData, Int) -> Unit,
    onClickContract: (ContractViewState, Int) -> Unit,
    onClickArticle: (HomeArticleViewState, Int) -> Unit,
    onClickMemo: () -> Unit,
    onClickSponsorship: () -> Unit,
    newQuoteEvents: HomePageNewQuoteEvents,
    onClickLastTask: () -> Unit,
    onClickAllQuotes: () -> Unit,
    homePageReassureEvents: HomePageReassureEvents,
) {
    Spacer(Modifier.height(8.dp))

    val claims = viewState.claims
    if (claims.isNotEmpty()) {
        HomePageClaimList(claims, eh, onClickClaims)
    }

    val contracts = viewState.contracts
    if (contracts.isNotEmpty()) {
        //spacer between claims
        if (claims.isNotEmpty()) {
            Spacer(Modifier.height(40.dp))
        }
        HomePageContractList(contracts, eh, onClickContract)
        Spacer(Modifier.height(32.dp))
        //divider
        drawDivider(color = AppColors.palette15)
        Spacer(Modifier.height(24.dp))
    }

    HomePageQuotes(
        viewState,
        eh,
        newQuoteEvents,
        onClickLastTask,
        onClickAllQuotes
    )

    // Having any contract chooses the sponsorship card; with none, the paywall is shown instead,
    // with 56 dp above it rather than 24 dp.
    if (contracts.isNotEmpty()) {
        Spacer(Modifier.height(24.dp))
        SponsorshipCard(onClickSponsorship, eh)
        Spacer(Modifier.height(40.dp))
    } else {
        Spacer(Modifier.height(56.dp))
        showPaywall(homePageReassureEvents, eh)
        Spacer(Modifier.height(32.dp))
    }
    Text(stringResource(R.string.home_pos_items_title),
        modifier = Modifier.padding(horizontal = 24.dp),
        style = Typography.titleLarge
    )
    Spacer(Modifier.height(16.dp))
    // The memo button only appears when at least one contract's type is a VehicleInfo; with no
    // contracts, any returns false and it is skipped.
    if (contracts.any { it.type is VehicleInfo }) {
        MemoButton(onClickMemo, eh)
        Spacer(Modifier.height(16.dp))
    }

    val articles = viewState.articles
    if (articles.isNotEmpty()) {
        HomePageArticleList(articles, onClickArticle, eh)
    }
    // Bottom spacing is added even when the article list is empty.
    Spacer(Modifier.height(24.dp))
}
