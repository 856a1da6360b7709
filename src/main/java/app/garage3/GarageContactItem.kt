package app.garage3

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.resources.R
import garage.details.GarageDetailsViewData

/**
 * Composable UI component that displays action buttons for interacting with a garage.
 *
 * The [GarageContactItem] component conditionally displays buttons based on available garage data:
 * - A maps button if [GarageDetailsViewData.externalMapsUri] is available.
 * - A call button if [GarageDetailsViewData.phone] is available.
 *
 * The buttons are laid out in a row that wraps content as needed.
 *
 * @param modifier The optional [Modifier] to be applied to the layout.
 * @param garage The [GarageDetailsViewData] containing garage information such as location and contact details.
 * @param onAddressClick Optional callback invoked with the maps URI when the map button is clicked.
 * @param onPhoneClick Optional callback invoked with the phone number when the call button is clicked.
 */

@Composable
fun GarageContactItem(
    modifier: Modifier = Modifier,
    garage: GarageDetailsViewData,
    onAddressClick: ((String) -> Unit)?,
    onPhoneClick: ((String) -> Unit)?
) {
    // Each button has weight 1f, so a single button takes the full width and two buttons split it
    // evenly. If both values are null, the row is empty but keeps its vertical padding.
    Row(
        modifier = modifier.padding(vertical = 20.dp).fillMaxWidth().wrapContentSize(Alignment.BottomCenter),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // The maps button is left out entirely when externalMapsUri is null.
        garage.externalMapsUri?.let { address ->
            loadingButtonPrimary(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 5.dp),
                text = stringResource(R.string.showMaps),
                colors = ButtonDefaults.primaryColors()
            ) {
                // The button is still shown when onAddressClick is null; tapping it then does
                // nothing.
                launchMaps(onAddressClick, address)
            }
        }

        // The call button uses the secondary colours, so the maps button stands out as the primary
        // action when both are shown.
        garage.phone?.let { phone ->
            loadingButtonPrimary(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 5.dp),
                text = stringResource(R.string.call),
                colors = ButtonDefaults.secondaryColors()
            ) {
                dialPhone(onPhoneClick, phone)
            }
        }
    }
}

/**
 * Invokes the provided map click handler with the garage's maps URI.
 *
 * @param onAddressClick Optional callback to handle maps launch. If null, no action is taken.
 * @param mapsUri The [Uri] representing the garage location.
 */

private fun launchMaps(onAddressClick: ((String) -> Unit)?, mapsUri: Uri) {
    // The callback receives the URI as a string, not as a Uri.
    if (onAddressClick != null) {
        onAddressClick(mapsUri.toString())
    }
}

/**
 * Initiates a phone call to the given number by invoking the [onPhoneClick] callback.
 *
 * @param onPhoneClick Optional callback to handle phone call initiation.
 * @param phoneNumber The phone number to dial.
 */

private fun dialPhone(onPhoneClick: ((String) -> Unit)?, phoneNumber: String) {
    // As with maps, a null callback leaves the call button visible but inert.
    if (onPhoneClick != null) {
        onPhoneClick(phoneNumber)
    }
}
