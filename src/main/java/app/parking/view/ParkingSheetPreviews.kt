package app.parking.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.parking.AddressFormViewData
import fr.melrovik.app.R

object ParkingSheetPreviews {

    var previewTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.parking_address_title))
    }

    /**
     * Preview with empty-string address and additional, a three-digit zip code and isAddressInvalid
     * set.
     */
    var previewSaintDenis: @Composable () -> Unit = {

        val parkInputAddress = AddressFormViewData(
            address = "",
            isAddressInvalid = true,
            additional = "",
            zipCode = "666",
            city = "Saint Denis",
            canContinue = false
        )

        loginPage(
            viewData = parkInputAddress
        )
    }

    /**
     * Preview of an address that can continue, with a full street, unlike the other sheet preview.
     */
    var previewCesson: @Composable () -> Unit = {
        val parkInputAddress = AddressFormViewData(
            address = "12 Rue de l'Exemple",
            isAddressInvalid = false,
            additional = "",
            zipCode = "75000",
            city = "Exempleville",
            canContinue = true
        )

        loginPage(
            viewData = parkInputAddress
        )
    }

}
