/*
 * Holds composable lambdas that call show with fixed states, one per form mode or field situation.
 * It also holds previewEmpty, which renders ErrorToastPreview and is used as the toast content
 * inside show. Each state wraps an AddressFormViewData, and any field a preview doesn't set keeps
 * its default.
 */
package app.address.ui2

import androidx.compose.runtime.Composable
import app.address.form.AddressFieldValue
import app.address.form.AddressFormMode
import app.address.form.AddressFormViewData
import app.checkbox.ErrorToastPreview as ToastPreview
import fr.melrovik.app.R
import parking2.ASParkingAddressViewState

object AddressScreenPreviews {
    val previewEmpty = @Composable {ToastPreview()}

    val previewAddressOnly = @Composable {
        // AddressOnly mode with every other AddressFormViewData field left at its default,
        // including isValid.
        show(ASParkingAddressViewState(AddressFormViewData(inputState = AddressFormMode.AddressOnly)))
    }

    /**
     * Mixes valid fields, a complement that is Valid but empty, and a zip code in Error carrying a
     * message resource, so exactly one field shows an error. isValid is left at its default.
     */
    val previewFullAddressNoComplement = @Composable {
        show(
            ASParkingAddressViewState(
                AddressFormViewData(
                    inputState = AddressFormMode.FullAddress,
                    address = AddressFieldValue.Valid("Rue du Purgatoire"),
                    additional = AddressFieldValue.Valid(""),
                    zipCode = AddressFieldValue.Error("666", R.string.as_parking_address_form_zip_code_error),
                    city = AddressFieldValue.Valid("Saint Denis")
                )
            )
        )
    }

    /**
     * Every field is valid, and only this preview sets isValid.
     */
    val previewFullAddress = @Composable {
        show(
            ASParkingAddressViewState(
                AddressFormViewData(
                    inputState = AddressFormMode.FullAddress,
                    address = AddressFieldValue.Valid("12 Rue de l'Exemple"),
                    additional = AddressFieldValue.Valid("3ème étage"),
                    zipCode = AddressFieldValue.Valid("75001"),
                    city = AddressFieldValue.Valid("Villexemple"),
                    isValid = true
                )
            )
        )
    }
}
