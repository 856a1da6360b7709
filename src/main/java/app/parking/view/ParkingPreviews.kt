/*
 * Composable preview lambdas for the parking screens. One is a centred city prompt, and the other
 * is the sheet panel filled from fixed AddressFormViewData.
 */
package app.parking.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.parking.AddressFormViewData
import fr.melrovik.app.R

object ParkingPreviews {

    /**
     * The prompt text is centred. Because this is a var, callers can swap the lambda for other
     * content.
     */
    var previewContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.parking_enter_current_city),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Preview with no address or additional; only the zip code and city are filled in.
     */
    var previewAddress: @Composable () -> Unit = {
        val address = AddressFormViewData(
            address = null,
            isAddressInvalid = false,
            additional = null,
            zipCode = "35000",
            city = "RENNES",
            canContinue = false
        )

        showPanel(
            viewState = address,
            onClose = {}
        )
    }

}
