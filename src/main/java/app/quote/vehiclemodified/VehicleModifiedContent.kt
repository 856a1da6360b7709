/*
 * Renders the vehicle-modified question page inside a scrollable page. The page has a title, a
 * yes/no selector whose taps go to onChange, and an info card. The same page also shows a
 * technical-error toast whenever the view state flags one.
 */
package app.quote.vehiclemodified

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.ui.cardselect.InfoCard
import app.ui.cardselect.YesNoSelector
import fr.melrovik.app.R

@Composable
internal fun Content(
    viewState: VehicleModifiedViewState,
    onChange: (Boolean) -> Unit,
    onErrorDisplayed: () -> Unit,
) {
    // The toast follows viewState.technicalError. onErrorDisplayed lets the caller clear that flag
    // once the toast has been shown, so it does not reappear.
    ScrollableContentPage(toast = {
        ShowToastEffect(
            visible = viewState.technicalError,
            onDisplayed = onErrorDisplayed,
            content = { Text(text = stringResource(R.string.technical_error)) }
        )
    }) {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 32.dp,
            text = stringResource(R.string.vehicle_modified_title)
        )
        YesNoSelector(value = null, onValueClick = onChange)
        Spacer(modifier = Modifier.height(32.dp))

        InfoCard {
            Text(text = stringResource(R.string.later))
        }
    }
}
