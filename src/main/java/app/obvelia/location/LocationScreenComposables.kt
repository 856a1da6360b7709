/*
 * Holds preview content for the location screen as composable lambdas: one that shows an error
 * toast, one with an address-only form and one with a full address form. Each form lambda builds
 * its own view data and passes it in a fresh view state, so the previews need no view model.
 */
package app.obvelia.location

import androidx.compose.runtime.Composable
import app.address.form.AddressFieldValue
import app.address.form.AddressFormMode
import app.address.form.AddressFormViewData
import app.checkbox.ErrorToastPreview as ToastPreview

internal object LocationScreenComposables {

    val emptyContent = @Composable
    { ToastPreview() }

    val addressOnlyContent = @Composable
    {
        val viewData = AddressFormViewData(
            inputState = AddressFormMode.AddressOnly
        )
        HQLocationScreen(
            viewState = HQLocationViewState(addressFormViewData = viewData)
        )
    }

    val fullAddressContent = @Composable
    {
        val viewData = AddressFormViewData(
            inputState = AddressFormMode.FullAddress,
            address = AddressFieldValue.Valid("Rue du Purgatoire"),
            additional = AddressFieldValue.Valid(""),
            zipCode = AddressFieldValue.Error(
                value = "666",
                2131954117
            ), city = AddressFieldValue.Valid("Saint Denis")
        )
        HQLocationScreen(
            viewState = HQLocationViewState(addressFormViewData = viewData)
        )
    }
}
