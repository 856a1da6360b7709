package app.address.ui2

import androidx.compose.runtime.Composable
import app.address.form.AddressFieldValue
import app.address.form.AddressFormMode
import app.address.form.AddressFormViewData
import app.checkbox.ErrorToastPreview as ToastPreview
import fr.melrovik.app.R
import parking2.ASParkingAddressViewState

/**
 * Fixed view states for previewing the detail screen in each form mode, including one with a field
 * in error.
 */
object AddressScreenPreviews {
    /**
     * The detail screen uses this as its toast fallback preview, so it must stay a composable
     * lambda.
     */
    val previewEmpty = @Composable {ToastPreview()}

    val previewAddressOnly = @Composable {
        show(ASParkingAddressViewState(AddressFormViewData(mode = AddressFormMode.AddressOnly)))
    }

    /**
     * Shows a zip code field in error beside valid fields, with an empty but valid complement.
     */
    val previewFullAddressNoComplement = @Composable {
        show(
            ASParkingAddressViewState(
                AddressFormViewData(
                    mode = AddressFormMode.FullAddress,
                    streetNumber = AddressFieldValue.ValidValue("Rue du Purgatoire"),
                    complement = AddressFieldValue.ValidValue(""),
                    zipCode = AddressFieldValue.ErrorValue("666", R.string.as_parking_address_form_zip_code_error),
                    city = AddressFieldValue.ValidValue("Saint Denis")
                )
            )
        )
    }

    /**
     * Every field is valid, and only this preview sets hasComplement.
     */
    val previewFullAddress = @Composable {
        show(
            ASParkingAddressViewState(
                AddressFormViewData(
                    mode = AddressFormMode.FullAddress,
                    streetNumber = AddressFieldValue.ValidValue("12 Rue de l'Exemple"),
                    complement = AddressFieldValue.ValidValue("3ème étage"),
                    zipCode = AddressFieldValue.ValidValue("75001"),
                    city = AddressFieldValue.ValidValue("Villexemple"),
                    hasComplement = true
                )
            )
        )
    }
}
