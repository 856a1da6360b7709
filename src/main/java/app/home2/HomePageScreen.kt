/*
 * Builds the home page by counting pending header items, choosing the header picture from that
 * count and filling HomePageTemplate's two slots. The header slot gets HomeContent with the count
 * and the callbacks for profile, assistance, filing a claim, contact, regularizing, waiting
 * documents, appointments and weather alerts. The content slot gets HomePageContent with the
 * claim, contract, article, memo, sponsorship, quote, task and reassure callbacks. Both slots
 * receive the same view state and tracker.
 */
package app.home2

import analytics.EventHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.claims.ui3.HomePageReassureEvents
import app.claim.viewdata.ClaimCardViewData
import app.contract9.ContractViewState
import app.home3.HomeArticleViewState
import app.home3.HomeContractWaitingDocumentViewState
import app.home3.WeatherAlertViewState
import app.home4.HomeContent
import app.home4.HomePageContent
import app.quote.ui2.HomePageNewQuoteEvents
import fr.melrovik.app.R

@Composable
fun homePageScreen(
    viewState: HomeViewState,
    tracker: EventHandler,
    onClickProfile: () -> Unit,
    onClickAssistance: () -> Unit,
    onClickFileClaim: () -> Unit,
    onClickContact: () -> Unit,
    onClickContract: (ContractViewState, position: Int) -> Unit,
    onClickArticle: (article: HomeArticleViewState, position: Int) -> Unit,
    onClickWeatherAlert: (weather: WeatherAlertViewState) -> Unit,
    onRegularizeClick: () -> Unit,
    onClickWaitingDocumentContract: (HomeContractWaitingDocumentViewState, location: Int) -> Unit,
    onClickNextAppointment: () -> Unit,
    onClickMemo: () -> Unit,
    onClickSponsorship: () -> Unit,
    onClickClaims: (viewData: ClaimCardViewData, position: Int) -> Unit,
    newQuoteEvents: HomePageNewQuoteEvents,
    onClickLastTask: () -> Unit,
    onClickAllQuotes: () -> Unit,
    homePageReassureEvents: HomePageReassureEvents,
) {
    // Number of items shown in the header; it also selects the header image.
    val headerCount = listOf(
        viewState.waitingDocuments.isNotEmpty(),
        viewState.unpaidBills != null,
        viewState.nextAppointment != null,
    ).count { it } + viewState.weatherAlerts.size
    // Any pending item selects the bin picture, for example one waiting document plus two weather
    // alerts gives a count of 3; a count of 0 keeps the book picture, which is also the template's
    // default.
    val headerIconResId = when (headerCount > 0) {
        true -> R.drawable.ic_rounded_bin
        false -> R.drawable.ic_rounded_book
    }
    // cornerRadius is left at its 16 dp default, so the rounded strip under the header is 16 dp
    // tall.
    HomePageTemplate(
        headerIconResId = headerIconResId,
        header = {
            HomeContent(
                modifier = Modifier.animateContentSize(),
                viewState = viewState,
                headerCount,
                eventHandler = tracker,
                onClickProfile,
                onClickAssistance,
                onClickFileClaim,
                onClickContact,
                onRegularizeClick,
                onClickWaitingDocumentContract,
                onClickNextAppointment,
                onClickWeatherAlert,
            )
        },
        content = {
            HomePageContent(
                viewState,
                tracker,
                onClickClaims,
                onClickContract,
                onClickArticle,
                onClickMemo,
                onClickSponsorship,
                newQuoteEvents,
                onClickLastTask,
                onClickAllQuotes,
                homePageReassureEvents,
            )
        },
    )
}
