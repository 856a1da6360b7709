/*
 * Builds the garage results screen from a GarageResultsViewData snapshot and optional callbacks.
 * showGarageScreen always draws the title and, when present, the description, then hands the
 * garage list to showGarageList or shows a message chosen from viewData.state. showGarageList adds
 * a found message and a tappable text, lists each garage as a GarageCard, and ties the list's
 * scroll state to OnBottomReached so that reaching the end calls onRetry. A null callback turns
 * its action into a no-op.
 */
package garage3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.titleText
import app.garage.data2.Garage
import app.theme.AppColors
import app.theme.Typography
import app.compose.scroll.OnBottomReached
import app.core.Result
import garage.results2.GarageResultsViewData
import app.cities.ShowMessage

// Shows the header and either the garage list or a message for the current state
@Composable
fun showGarageScreen(
    headerTitle: String,
    description: String?,
    viewData: GarageResultsViewData,
    onBack: (() -> Unit)? = null,
    onGarageClick: ((data: Garage) -> Unit)? = null,
    onRetry: (() -> Unit)? = null
) {

    Column(
        Modifier
            .fillMaxSize()
            .background(color = AppColors.palette01),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        titleText(
            Modifier.padding(top = 30.dp),
            24.dp,
            0.dp,
            style = Typography.titleLarge.copy(color = AppColors.palette03),
            text = headerTitle
        )
        // A null description renders nothing in its place, so the list or message sits directly
        // under the title.
        if (description != null) {

            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = description,
                color = AppColors.palette06,
                textAlign = TextAlign.Center,
                style = Typography.bodyLarge
            )
        }

        // Loaded garages take precedence over the state, so three garages arriving while the state
        // is still Loading show the list, not the looking message.
        if (viewData.garages.isNotEmpty()) {
            showGarageList(onBack, viewData.garages, onGarageClick, onRetry = onRetry)
        } else {
            // Success and Failure both show the no-results text, while Loading and Empty both show
            // the looking text.
            when (viewData.state) {
                is Result.Success, is Result.Failure -> {
                    ShowMessage(stringResource(R.string.no_results))
                }
                Result.Loading, Result.Empty -> {
                    ShowMessage(stringResource(R.string.looking))
                }
            }
        }
    }
}


/**
 * The only caller passes a non-empty list and leaves total unset, so total is always 5 in this
 * file.
 */
@Composable
private fun showGarageList(
    onBack: (() -> Unit)?,
    garages: List<Garage>,
    onCardClick: ((data: Garage) -> Unit)?,
    total: Int = 5,
    onRetry: (() -> Unit)? = null
) {

    Column(
        Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
    ) {
        Text(
            modifier = Modifier.padding(vertical = 20.dp),
            text = stringResource(R.string.yay_found),
            color = AppColors.palette06,
            textAlign = TextAlign.Center,
            style = Typography.bodyLarge
        )
        // clickable is applied before padding, so the padded area is tappable too; a null onBack
        // makes the tap do nothing.
        Text(
            modifier = Modifier
                .clickable { onBack?.invoke() }
                .padding(vertical = 20.dp),
            text = stringResource(R.string.retry),
            color = AppColors.palette02,
            textAlign = TextAlign.Center,
            style = Typography.titleSmall
        )

        if (garages.isEmpty()) {
            ShowMessage(stringResource(R.string.no_results))
        } else {
            // The remembered state keeps the scroll position across recompositions and is shared
            // by the LazyColumn, every card and OnBottomReached.
            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AppColors.palette05),
                state = listState,
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),

                ) {
                // Each card is told whether the list is scrolling, read from the shared state at
                // composition time.
                items(garages) { garage ->
                    GarageCard(
                        Modifier, garage, listState.isScrollInProgress, onCardClick
                    )
                }
            }
            // Reaching the end of the list triggers onRetry
            listState.OnBottomReached(total) {
                // With a null onRetry, reaching the bottom has no effect.
                onRetry?.invoke()
            }
        }
    }
}
