package app.preview

import androidx.compose.runtime.Composable
import app.address.form.AddressFieldValue
import app.address.form.AddressFormMode
import app.address.form.AddressFormViewData
import app.checkbox.ToastPreview
import residence.address.ASResidenceViewState
import fr.melrovik.app.R

/**
 * Compose preview states for the residence address screen; each lambda builds one fixed view
 * state.
 */
object AddressPreviews {
    val defaultPreview: @Composable (() -> Unit) = @Composable {
        ToastPreview()
    }
    val addressOnlyPreview: @Composable (() -> Unit) = @Composable {
        ResidenceScreen(
            viewState = ASResidenceViewState(
                AddressFormViewData(
                    mode = AddressFormMode.AddressOnly,
                )
            )
        )
    }
    /**
     * One field shows an error next to valid ones, and the second field is empty but still marked
     * valid.
     */
    val fullAddressPreview: @Composable (() -> Unit) = @Composable {
        ResidenceScreen(
            viewState = ASResidenceViewState(
                AddressFormViewData(
                    mode = AddressFormMode.FullAddress,
                    AddressFieldValue.ValidValue(value = "Rue du Purgatoire"),
                    AddressFieldValue.ValidValue(value = ""),
                    AddressFieldValue.ErrorValue(value = "666", errorRes = R.string.error_invalid_postcode),
                    AddressFieldValue.ValidValue(value = "Saint Denis"),
                )
            )
        )
    }
    /**
     * All four fields are valid, hasExtra is set, and isParkingAddressIdentical is true.
     */
    val fullAddressWithExtraPreview: @Composable (() -> Unit) = @Composable {
        ResidenceScreen(
            viewState = ASResidenceViewState(
                AddressFormViewData(
                    mode = AddressFormMode.FullAddress,
                    AddressFieldValue.ValidValue(value = "10 Rue de l'Exemple"),
                    AddressFieldValue.ValidValue(value = "3ème étage"),
                    AddressFieldValue.ValidValue(value = "00000"),
                    AddressFieldValue.ValidValue(value = "Villexemple"),
                    hasExtra = true
                ),
                isParkingAddressIdentical = true
            )
        )
    }
}
