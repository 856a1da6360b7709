/*
 * Builds a pull-to-refresh screen from one ValteToViewState: a scrolling column of sections above
 * a footer, a refresh indicator on top, and a success toast. The status header is always drawn,
 * while every nullable part of detailViewData gets its own composable only when it is present, in
 * a fixed order. The function keeps no data of its own beyond the remembered pull-refresh and
 * scroll states. All user input goes out through the lambdas, and the caller must feed the results
 * back as a new viewState, for example by setting isLoading or displaySuccess.
 */
package app.feature.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import app.claims.ui4.drawGarageSection
import app.claims.ui4.ShowSummary
import app.claims.ui4.InfoList
import app.claims.ui4.ItemCard
import app.claims.ui4.ShowItemList
import app.claims.ui4.showSection
import app.compliance.showNextAppointmentModified
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Dimens
import valteto.ValteToViewState

/**
 * The pull-refresh APIs are experimental in Material, hence the opt-in; every callback defaults to
 * a no-op, so callers pass only the ones they handle.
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
    // The spinner follows viewState.isLoading instead of local state, so after onFirstAction runs
    // it stays up only if the caller sets isLoading to true and clears it when loading ends.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isLoading,
        onRefresh = {
            onFirstAction()
        },
    )

    // pullRefresh sits on the parent of the scrolling content, so drags past the top of the column
    // reach the refresh state through nested scrolling.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.Center,
    ) {
        // The footer button appears only when statusViewData.actionText is non-null, so a null value
        // leaves the footer empty.
        ScrollWithFooter(
            modifier = Modifier.fillMaxHeight(),
            scrollState = rememberScrollState(),
            footer = {
                viewState.viewData.statusViewData.actionText?.let { buttonContent ->
                    loadingButtonPrimary(
                        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                        onClick = { onSecondAction() },
                        text = stringResource(buttonContent),
                    )
                }
            },
            topSpacing = 0.dp,
            footerSpacing = 0.dp,
            horizontalPadding = 0.dp,
            scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        ) {
            // The header is drawn whatever the loading state, so statusViewData must always hold
            // valid values.
            showSectionHeader(
                viewData = viewState.viewData.statusViewData,
            )

            // Tapping the appointment goes to onFourthAction; with no date the block and its 20dp
            // and 10dp padding are skipped.
            viewState.viewData.detailViewData.nextAppointmentDate?.let { nextAppointmentDate ->
                showNextAppointmentModified(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 10.dp)
                        .padding(horizontal = Dimens.contentPadding),
                    nextAppointmentDate = nextAppointmentDate,
                    onClick = { onFourthAction() },
                )
            }

            // From here each section draws only when its data is non-null, and a null section
            // leaves no placeholder or spacing, so the list closes up.
            viewState.viewData.detailViewData.compensationSection?.let { data ->
                InfoList.render(
                    viewData = data,
                )
            }

            viewState.viewData.detailViewData.informationSection?.let { data ->
                ShowItemList(
                    viewData = data,
                )
            }

            viewState.viewData.detailViewData.circumstanceSection?.let { data ->
                showSection(
                    viewData = data,
                )
            }

            // The garage section passes its item index straight to onIndexAction, while its add
            // action goes to onFifthAction.
            viewState.viewData.detailViewData.actorSection?.let { data ->
                drawGarageSection(
                    viewData = data,
                    onItemClick = { onIndexAction(it) },
                    onAddGarageClick = { onFifthAction() },
                )
            }

            // The document summary's click is the only path to onThirdAction.
            viewState.viewData.detailViewData.documentSection?.let { data ->
                ShowSummary(
                    viewData = data,
                    onClick = { onThirdAction() },
                )
            }

            viewState.viewData.detailViewData.contractSection?.let { data ->
                ItemCard.render(
                    viewData = data,
                )
            }
        }

        // The indicator comes after the scroll content in the Box, so it draws on top, and its
        // TopCenter alignment overrides the Box's centred alignment.
        PullRefreshIndicator(
            refreshing = viewState.isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppColors.palette20,
            scale = true,
        )
    }

    // Placed outside the Box, so the caller's container positions it, not the pull-refresh area.
    // It is always composed and shown while displaySuccess is set.
    ShowToastEffect(
        modifier = Modifier.padding(horizontal = 10.dp)
            .padding(top = 10.dp),
        visible = viewState.displaySuccess,
        onDisplayed = { onSixthAction() },
        content = PreviewContent.buttonContent,
    )
}
