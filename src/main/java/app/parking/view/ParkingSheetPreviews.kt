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
     * Preview with empty-string street and complement, a three-digit zip code and isTableauPrime
     * set.
     */
    var previewSaintDenis: @Composable () -> Unit = {

        val parkInputAddress = AddressFormViewData(
            street = "",
            isTableauPrime = true,
            complement = "",
            zipCode = "666",
            cityName = "Saint Denis",
            isFrozenAddress = false
        )

        loginPage(
            viewData = parkInputAddress
        )
    }

    /**
     * Preview of a frozen address with a full street, unlike the other sheet preview.
     */
    var previewCesson: @Composable () -> Unit = {
        val parkInputAddress = AddressFormViewData(
            street = "12 Rue de l'Exemple",
            isTableauPrime = false,
            complement = "",
            zipCode = "75000",
            cityName = "Exempleville",
            isFrozenAddress = true
        )

        loginPage(
            viewData = parkInputAddress
        )
    }

}
