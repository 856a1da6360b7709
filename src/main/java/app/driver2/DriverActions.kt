/*
 * Renders a pull-to-refresh, vertically scrolling screen built entirely from `viewState`: the main
 * driver section first, then one section for `talsaBexListState` and one for `obvaNixListState`. A
 * pull gesture calls `onMainAction`, and `isRefreshing` drives both the pull state and the
 * indicator. Each list state chooses its section: `Loaded` gives a list section, `Empty` gives an
 * empty section with a loading flag, and `Unavailable` gives nothing. The callbacks are passed
 * through unchanged. Apart from the scroll and pull states that Compose remembers, no state is
 * kept here.
 */
package app.driver2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.drivers.DriverViewData
import app.drivers.DriversListViewState
import app.drivers.DriversState.Empty as DriversStateEmpty
import app.drivers.DriversState.Loaded as DriversStateLoaded
import app.drivers.DriversState.Unavailable as DriversStateUnavailable
import app.theme.AppColors
import app.theme.Dimens
import fr.melrovik.app.R

/**
 * The opt-in is required because the `pullRefresh` API in Compose Material is experimental. Every
 * callback except `onDriverClick` defaults to a no-op.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun driverActions(
    viewState: DriversListViewState,
    onSecondaryAction: () -> Unit = {},
    onAccompaniedAction: () -> Unit = {},
    onDriverSelect: () -> Unit = {},
    onMainAction: () -> Unit = {},
    onDriverClick: (DriverViewData) -> Unit,
) {
    // `refreshing` comes from `viewState`, so the indicator stays up until the state reports that
    // refreshing is done, whatever `onMainAction` returns.
    val refreshState =
        rememberPullRefreshState(
            refreshing = viewState.isRefreshing,
            onRefresh = onMainAction,
        )
    // The scrolling `Column` must sit inside this `pullRefresh` parent, because the pull gesture
    // is fed by the child's nested scroll at the top edge. The `Box` also lets the indicator
    // overlay the content.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .pullRefresh(refreshState),
    ) {
        // The scroll position is remembered across recompositions and resets only when this screen
        // leaves composition.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(Dimens.contentPadding),
        ) {
            // This section is always shown, whatever the two list states are.
            mainDriverSection(
                mainDriverViewData = viewState.mainDriverViewData,
                onMainDriverAction = onDriverSelect,
            )
            // When the state is `Unavailable`, neither a section nor any spacing is drawn.
            // `onDriverSelect` is used here as `onSecondaryAction`, so the same callback runs from
            // the main section and from both list sections.
            when (val state = viewState.talsaBexListState) {
                is DriversStateLoaded -> {
                    AdditionalDriversListSection(
                        titleRes = R.string.driver_accessibility_additional,
                        loadedViewState = state,
                        onAddDriverClick = onSecondaryAction,
                        addDriverButtonTestId = "add_secondary_button",
                        onSecondaryAction = onDriverSelect,
                        badgeRes = R.string.driver_conformity_form_start,
                        subtitle = "conformity_secondary_button",
                        onDriverClick = onDriverClick,
                    )
                }

                is DriversStateEmpty -> {
                    // `showLoading` reads the screen-wide `isLoading`, so both empty sections show
                    // loading together.
                    AdditionalDriversEmptySection(
                        titleRes = R.string.driver_accessibility_additional,
                        showLoading = viewState.isLoading,
                        addDriverLabel = stringResource(R.string.driver_accessibility_additional_loading),
                        emptyListDescription = stringResource(R.string.driver_additional_empty_label),
                        onAddDriverClick = onSecondaryAction,
                        addDriverButtonTestId = "add_secondary_button",
                    )
                }

                is DriversStateUnavailable -> Unit
            }
            // The same three-way choice as above, with its own callbacks, strings and test ids.
            // The two sections are independent, so one can be hidden while the other is shown.
            when (val accompaniedState = viewState.obvaNixListState) {
                is DriversStateLoaded -> {
                    AdditionalDriversListSection(
                        titleRes = R.string.driver_accessibility_accompanied,
                        loadedViewState = accompaniedState,
                        onAddDriverClick = onAccompaniedAction,
                        addDriverButtonTestId = "add_accompanied_button",
                        onSecondaryAction = onDriverSelect,
                        badgeRes = R.string.driver_callout_did_you_work_accompanied,
                        subtitle = "conformity_accompanied_button",
                        onDriverClick = onDriverClick,
                    )
                }

                is DriversStateEmpty -> {
                    // The test id matches the loaded branch, so tests find the add button in both
                    // the empty and the loaded state.
                    AdditionalDriversEmptySection(
                        titleRes = R.string.driver_accessibility_accompanied,
                        showLoading = viewState.isLoading,
                        addDriverLabel = stringResource(R.string.driver_accessibility_accompanied_loading),
                        emptyListDescription = stringResource(R.string.driver_accompanied_empty_label),
                        onAddDriverClick = onAccompaniedAction,
                        addDriverButtonTestId = "add_accompanied_button",
                    )
                }

                is DriversStateUnavailable -> Unit
            }
        }
        // Declared after the `Column`, so it is drawn on top of it. It shares `refreshState` with
        // the `Box`, and `scale = false` leaves its size fixed while pulling.
        PullRefreshIndicator(
            refreshing = viewState.isRefreshing,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppColors.palette02,
            scale = false,
        )
    }
}
