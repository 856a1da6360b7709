/*
 * Composable previews of the residence address screen in several form states, plus one for the
 * error toast. Each preview is stored as a value, so it can be passed around and invoked wherever
 * a composable is expected. The states differ only in the AddressFormViewData they pass:
 * address-only mode, a full address with a postcode error, and a full, valid address with the
 * parking address marked identical.
 */
package app.preview

import androidx.compose.runtime.Composable
import app.address.form.AddressFieldValue
import app.address.form.AddressFormMode
import app.address.form.AddressFormViewData
import app.checkbox.ErrorToastPreview as ToastPreview
import residence.address.ASResidenceViewState
import fr.melrovik.app.R

object AddressPreviews {
    val defaultPreview: @Composable (() -> Unit) = @Composable {
        // Shows the error toast preview rather than the residence screen.
        ToastPreview()
    }
    val addressOnlyPreview: @Composable (() -> Unit) = @Composable {
        // Only the mode is set, so all other form values take their defaults.
        ResidenceScreen(
            viewState = ASResidenceViewState(
                AddressFormViewData(
                    inputState = AddressFormMode.AddressOnly,
                )
            )
        )
    }
    val fullAddressPreview: @Composable (() -> Unit) = @Composable {
        // The second field is Valid although empty, and the third carries error_invalid_postcode,
        // so one preview shows both states.
        ResidenceScreen(
            viewState = ASResidenceViewState(
                AddressFormViewData(
                    inputState = AddressFormMode.FullAddress,
                    AddressFieldValue.Valid(value = "Rue du Purgatoire"),
                    AddressFieldValue.Valid(value = ""),
                    AddressFieldValue.Error(value = "666", errorMessage = R.string.error_invalid_postcode),
                    AddressFieldValue.Valid(value = "Saint Denis"),
                )
            )
        )
    }
    /**
     * All four fields are valid, isValid is set, and parkingAddressIdentical is true.
     */
    val fullAddressWithExtraPreview: @Composable (() -> Unit) = @Composable {
        ResidenceScreen(
            viewState = ASResidenceViewState(
                AddressFormViewData(
                    inputState = AddressFormMode.FullAddress,
                    AddressFieldValue.Valid(value = "10 Rue de l'Exemple"),
                    AddressFieldValue.Valid(value = "3ème étage"),
                    AddressFieldValue.Valid(value = "00000"),
                    AddressFieldValue.Valid(value = "Villexemple"),
                    isValid = true
                ),
                parkingAddressIdentical = true
            )
        )
    }
}
