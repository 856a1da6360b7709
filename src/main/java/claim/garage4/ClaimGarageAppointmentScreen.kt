/*
 * Renders an information panel with one card per entry in viewState.places, each titled and
 * described according to its place type, followed by an acknowledgement button. The header's close
 * bar calls onCloseClick and the button calls onUnderstoodClick. The composable holds no state of
 * its own, so it redraws only from viewState.
 */
package claim.garage4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.CloseableTitleBar
import app.dialog5.loadingButtonPrimary
import compose.showSectionHeader
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import fr.melrovik.app.R

@Composable
fun ClaimGarageAppointmentContent(
    viewState: ClaimGarageAppointmentServicePlaceViewState,
    onUnderstoodClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        showSectionHeader(title = {
            CloseableTitleBar(onClickClose = onCloseClick, closeableTitle = stringResource(id = R.string.common_close))
        }, icon = PlaceComposables.placeLabelComposable)
        Column(Modifier.padding(horizontal = 20.dp)) {
            Column(
                modifier = Modifier.padding(vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Cards follow the order of viewState.places. An empty list shows no cards, but
                // the header and button still appear.
                for (place in viewState.places) {
                    ContentWidgets.surface(
                        content = {
                            Column(
                                modifier = Modifier.padding(horizontal = 28.dp, vertical = 20.dp)
                            ) {
                                Text(
                                    text = stringResource(id = when (place.type) {
                                        ServicePlace.ToTheGarage -> R.string.midas_garage_flow_appointment_garage_title
                                        ServicePlace.AtHome -> R.string.midas_garage_flow_drivers_location
                                    }), style = Typography.headlineLarge
                                )
                                // The 4dp gap separates the headline from its paragraph inside the
                                // card, while the outer 16dp spacing separates the cards from each
                                // other.
                                Spacer(Modifier.height(4.dp))
                                Text(
                                    text = stringResource(id = when (place.type) {
                                        ServicePlace.ToTheGarage -> R.string.midas_garage_flow_appointment_garage_paragraph
                                        ServicePlace.AtHome -> R.string.midas_garage_flow_appointment_driver_paragraph
                                    }), style = Typography.bodyLarge
                                )
                            }
                        }
                    )
                }
            }

            // The button sits inside the 20dp horizontal padding, directly under the card list, so
            // it shares the cards' left and right edges.
            loadingButtonPrimary(
                text = stringResource(R.string.common_understood),
                onClick = onUnderstoodClick
            )
            // This spacer only adds 24dp of bottom margin below the button.
            Spacer(Modifier.height(24.dp))
        }
    }
}
