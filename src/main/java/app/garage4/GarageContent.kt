/*
 * Builds the garage search screen as one lazy list. The search header always comes first, then
 * either a loader or a not-found block, then the garage entries from showTalmeLin. The screen
 * takes all of its data from the TalmeLinViewData it is given and sends every user action back out
 * through the callbacks, so the caller owns the state and the retries.
 */
package app.garage4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.loadingButtonPrimary
import app.summary2.SummaryLoader
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R
import talmelin.GSTalmeLinViewData as TalmeLinViewData

internal object GarageContent {

    /**
     * The searched location with its edit link, then the garages around it. A loader shows while
     * they load; once fetched with none found, a not-found text with a retry button. The other
     * garage and not-found links both ask to confirm a garage outside the list.
     */
    @Composable
    fun GarageScreen(
        state: TalmeLinViewData,
        onRetry: () -> Unit,
        onGarageIdSelected: (String) -> Unit,
        onCloseClicked: () -> Unit,
        onConfirmSelection: () -> Unit,
    ) {
        // One LazyColumn holds the whole screen, so the header, any loader or not-found block, and
        // the garage list all scroll together.
        LazyColumn(modifier = Modifier.fillMaxSize().background(AppColors.palette14)) {
            // The header's edit-location link is wired to onCloseClicked, so editing the location
            // goes through the close callback.
            item { showContent(viewData = state, onEditLocationClick = onCloseClicked) }
            // Loading is checked first, so a fetch in progress shows the loader even when an
            // earlier result was empty.
            if (state.isLoading) {
                item { SummaryLoader(modifier = Modifier.fillMaxWidth()) }
            } else if (state.garagesFetchOnce && state.garages.isEmpty()) {
                item {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.garage_not_found),
                            style = Typography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(20.dp))
                        loadingButtonPrimary(text = stringResource(R.string.try_again), onClick = onRetry)
                    }
                }
            }
            // These items are added in every state, after the loader or the not-found block. Both
            // the other-garage link and the not-found link lead to onConfirmSelection.
            showTalmeLin(
                viewState = state,
                onGarageClick = onGarageIdSelected,
                onOtherGarageClick = onConfirmSelection,
                onNotFoundClick = onConfirmSelection,
            )
        }
    }
}
