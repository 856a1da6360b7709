package app.feature.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.claims.ui4.ClaimComponents
import app.claims.ui4.CountSummary
import app.claims.ui4.InfoList
import app.claims.ui4.ItemCard
import app.claims.ui4.ItemListSection
import app.claims.ui4.SectionList
import app.compliance.showNextAppointmentModified
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Dimens
import valteto.ValteToViewState

/**
 * The pull-refresh API is experimental and needs this opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showContentPage(
    viewState: ValteToViewState,
    onFirstAction: () -> Unit = { },
    onSecondAction: () -> Unit = { },
    onThirdAction: () -> Unit = { },
    onFourthAction: () -> Unit = { },
    onIndexAction: (Int) -> Unit = { },
    onFifthAction: () -> Unit = { },
    onSixthAction: () -> Unit = { },
) {
    // refreshing is bound to viewState.isLoading, not set locally, so the spinner stays up until
    // the view state stops loading. A pull only calls onFirstAction.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isLoading,
        onRefresh = {
            onFirstAction()
        },
    )

    // pullRefresh reacts to scroll deltas coming up from a scrollable child, so it depends on the
    // verticalScroll inside. The indicator is declared after the content so it draws on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.Center,
    ) {
        // The footer button appears only when header.actionText is non-null, so a null value
        // leaves the footer empty.
        ScrollWithFooter.scrollWithFooterContent(
            containerModifier = Modifier
                .fillMaxHeight()
                .verticalScroll(
                    rememberScrollState(),
                ),
            footer = {
                viewState.viewData.header.actionText?.let { buttonContent ->
                    loadingButtonPrimary(
                        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                        onClick = { onSecondAction() },
                        text = stringResource(buttonContent),
                    )
                }
            },
            paddingValuesTop = 0.dp,
            paddingValuesBottom = 0.dp,
            scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        ) {
            showSectionHeader(
                viewData = viewState.viewData.header,
            )

            // Each section below is optional and skipped when null. The call order fixes the order
            // on screen.
            viewState.viewData.details.nextAppointment?.let { nextAppointmentViewData ->
                showNextAppointmentModified(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 10.dp)
                        .padding(horizontal = Dimens.contentPadding),
                    viewData = nextAppointmentViewData,
                    onNext = { onFourthAction() },
                )
            }

            viewState.viewData.details.compensationSection?.let { data ->
                InfoList.render(
                    data = data,
                )
            }

            viewState.viewData.details.informationSection?.let { data ->
                ItemListSection.ShowItemList(
                    data = data,
                )
            }

            viewState.viewData.details.circumstanceSection?.let { data ->
                SectionList.showSection(
                    data = data,
                )
            }

            // onIndexAction passes on the Int from the section's onNext callback unchanged.
            viewState.viewData.details.actorSection?.let { data ->
                ClaimComponents.drawGarageSection(
                    data = data,
                    onNext = { onIndexAction(it) },
                    onClickLicenseNumber = { onFifthAction() },
                )
            }

            viewState.viewData.details.documentSection?.let { data ->
                CountSummary.ShowSummary(
                    data = data,
                    onClick = { onThirdAction() },
                )
            }

            viewState.viewData.details.contractSection?.let { data ->
                ItemCard.render(
                    data = data,
                )
            }
        }

        // Uses the same isLoading and state as the pull handler so both stay in step. TopCenter
        // overrides the Box's Center alignment.
        PullRefreshIndicator(
            refreshing = viewState.isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppColors.palette20,
            scale = true,
        )
    }

    // Placed outside the Box, so the caller's container positions it, not the pull-refresh area.
    // It is always composed and gets isDisplaySuccess as isPositive.
    ShowToastEffect(
        modifier = Modifier.padding(horizontal = 10.dp)
            .padding(top = 10.dp),
        isPositive = viewState.isDisplaySuccess,
        onClick = { onSixthAction() },
        contentProcess = PreviewContent.buttonContent,
    )
}
