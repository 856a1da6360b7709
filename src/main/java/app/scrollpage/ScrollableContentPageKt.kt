/*
 * Renders the payment schedule page: a fixed footer button above a body that can be pulled to
 * refresh. The view state drives everything. isRefreshing feeds both the pull-refresh state and
 * the indicator. A non-empty paymentSchedule shows the list, isLoading shows a loader, and any
 * other case shows an empty-state message. The footer button calls onClick and a pull gesture
 * calls onRefresh, so the caller must set isRefreshing itself for the indicator to show and later
 * hide.
 */
package app.scrollpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.AppText
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.dialog5.ButtonItem
import app.dialog5.TextButtonDefaults
import payment.PaymentScheduleViewState
import app.summary2.SummaryLoader
import app.theme.AppColors
import app.theme.Typography as AppTypographyInstance
import app.theme.Dimens
import fr.melrovik.app.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScrollableContentPage(
    viewState: PaymentScheduleViewState,
    onClick: () -> Unit = {},
    onRefresh: () -> Unit = {}
) {
    // The state is kept across recompositions, and it reads viewState.isRefreshing each time.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isRefreshing,
        onRefresh = onRefresh
    )

    // The body has its own LazyColumn, so the outer page gets no scroll mode and no padding. The
    // list's contentPadding supplies the spacing instead.
    LeoScrollableContentPage(
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
        scrollMode = ScrollMode.NOT_SCROLLABLE,
        footer = {
            Box(
                modifier = Modifier.background(AppColors.palette25)
            ) {
                ButtonItem(
                    text = stringResource(id = R.string.discover_action),
                    onClick = onClick,
                    colors = TextButtonDefaults.buttonColors(
                        contentColor = AppColors.palette01
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.paddingSmall, vertical = 16.dp),
                    leadingIcon = R.drawable.ic_discover
                )
            }
        }
    ) {
        // The box fills the page so the centred loader, the centred message and the top-centred
        // indicator all line up against the full area.
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxSize()
                .background(AppColors.pageBackground)
        ) {
            // Determine content based on state
            when {
                // Branch order matters here. A non-empty list wins over isLoading, so payments
                // already shown stay visible during a reload. For example, if the list is empty
                // and isLoading is false, the empty-state text is shown.
                viewState.paymentSchedule.isNotEmpty() -> LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp)
                ) {
                    // No key is given, so each row is tracked by its position in the list.
                    items(viewState.paymentSchedule) { paymentDetails ->
                        PaymentDetails(payment = paymentDetails)
                    }
                }
                viewState.isLoading -> SummaryLoader(Modifier.align(Alignment.Center))
                else -> AppText(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = Dimens.paddingSmall)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.preview_no_transaction),
                    style = AppTypographyInstance.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
            // The indicator is drawn after the content so it sits on top of it, and scale shrinks
            // it as it appears and disappears.
            PullRefreshIndicator(
                refreshing = viewState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AppColors.refreshIndicator,
                scale = true
            )
        }
    }
}
