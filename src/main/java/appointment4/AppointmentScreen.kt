/*
 * Draws the appointment body as a scrolling column: a title, then either a centred spinner or the
 * appointment list, with a pull-to-refresh indicator layered on top. The single view state decides
 * both whether the indicator spins and whether the spinner replaces the list; pulling down calls
 * onRetry.
 */
package appointment4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.appointments3.AppointmentListViewState
import app.appointments3.AppointmentViewData
import app.checkbox.titleText
import app.core.Result
import app.theme.AppColors

/**
 * The caller's contentPadding is applied only to the list branch, not to the title or the loading
 * spinner.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppointmentContent(
    viewState: AppointmentListViewState,
    contentPadding: PaddingValues = PaddingValues(),
    onRetry: () -> Unit = { },
    onEvent: (AppointmentViewData) -> Unit = { },
) {
    // True only when fetchState reports isEmpty and appointments already exist, e.g. isEmpty with
    // three appointments gives true; with no appointments it is false, so this indicator and the
    // full-screen spinner never show together.
    val isRefreshing = viewState.fetchState.isEmpty &&
            !viewState.appointmentListViewData.hasNoAppointments()

    // Pull-to-refresh
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRetry)

    // The pullRefresh modifier on this parent receives the column's nested scroll, so dragging
    // down at the top of the column drives pullRefreshState.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Title
            titleText(
                text = stringResource(2131951831)
            )

            // Tests the type Result.Empty rather than the isEmpty flag used above; any other fetch
            // state, or any existing appointment, shows the list.
            if (viewState.appointmentListViewData.hasNoAppointments() &&
                viewState.fetchState is Result.Empty
            ) {
                // Loading state
                AppointmentLoadingContent()
            } else {
                // Appointment content
                AppointmentListContent(
                    modifier = Modifier.padding(contentPadding),
                    appointmentListViewState = viewState,
                    onAppointmentClicked = onEvent,
                )
            }
        }

        // Pull to refresh indicator
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppColors.refreshIndicator,
            scale = true,
        )
    }
}

/**
 * Declared on ColumnScope so it can use weight, which is only available inside a Column.
 */
@Composable
private fun ColumnScope.AppointmentLoadingContent() {
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.wrapContentSize(Alignment.Center)
        )
    }
}
