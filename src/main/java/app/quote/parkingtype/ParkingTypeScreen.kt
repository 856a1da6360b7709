/*
 * Lays out the parking question page: a title, a vertical list with one clickable card per value
 * in the view state, and a help button in the footer. Card and help clicks go straight to the
 * callbacks. While the error flag is true a toast shows, and onErrorDisplayed lets the caller
 * clear the flag once it has appeared.
 */
package app.quote.parkingtype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastPreview as ToastPreview
import app.checkbox.titleText
import app.dialog5.TextButton
import app.ui.alert.Card
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

@Composable
internal fun ParkingTypeScreen(
    viewState: CParkingTypeViewState,
    onClickHelp: () -> Unit,
    onClickValue: (ParkingType) -> Unit,
    onErrorDisplayed: () -> Unit
) {
    // Page padding is zero, so the footer button adds its own 20 dp.
    LeoScrollableContentPage(
        footer = {
            TextButton(
                onClick = onClickHelp,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
        },
        horizontalPadding = 0.dp,
        toast = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onErrorDisplayed
            ) {
                ToastPreview()
            }
        }
    ) {
        titleText(
            text = stringResource(R.string.parking_location_question2),
            topPadding = 0.dp,
            bottomPadding = 0.dp
        )
        // The title's paddings are zeroed, so this spacer alone sets the 20 dp gap above the list.
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Remember keeps one lambda per card, keyed on the callback and the value, so Card
            // gets the same onClick across recompositions unless either key changes.
            viewState.values.forEach { value ->
                val onClick = remember(onClickValue, value) { { onClickValue(value) } }
                Card(
                    onClick = onClick,
                    title = {
                        ParkingTypeNameContent(value, modifier = Modifier)
                    },
                    subtitle = {
                        ParkingTypeIconContent(value, modifier = Modifier)
                    }
                )
            }
        }
    }
}
