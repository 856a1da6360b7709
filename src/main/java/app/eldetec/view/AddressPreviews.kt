/*
 * Holds composable lambdas that render sample address screens for previews. Apart from the toast
 * preview, each one builds an AddressViewState by hand and passes it to showAddressScreen, relying
 * on that function's no-op default callbacks.
 */
package app.eldetec.view

import app.R
import app.address.form.AddressFieldValue
import app.address.form.AddressFormMode
import app.address.form.AddressFormViewData
import app.checkbox.ErrorToastPreview as ToastPreview
import androidx.compose.runtime.Composable
import app.address5.AddressViewState

object AddressPreviews {
	val placeholderPreview: @Composable () -> Unit = { ToastPreview() }
	val addressOnlyPreview: @Composable () -> Unit = {
		showAddressScreen(
			AddressViewState(
				formViewData = AddressFormViewData(inputState = AddressFormMode.AddressOnly)
			)
		)
	}

	/**
	 * This preview mixes valid fields with a zip code in the Error state that carries an error
	 * string resource, so the form's error display can be seen. isValid is not set here.
	 */
	val fullAddressPreview: @Composable () -> Unit = {
		showAddressScreen(
			AddressViewState(
				formViewData = AddressFormViewData(
					inputState = AddressFormMode.FullAddress,
					address = AddressFieldValue.Valid("Rue du Purgatoire"),
					additional = AddressFieldValue.Valid(""),
					zipCode = AddressFieldValue.Error("666", R.string.eldetec_errors_postal_code),
					city = AddressFieldValue.Valid("Saint Denis"),
				)
			)
		)
	}

	/**
	 * This preview sets isValid and isBillingAddressIdentical to true. In FullAddress mode, the
	 * billing yes/no selector therefore starts with an answer already chosen.
	 */
	val fullAddressBillingPreview: @Composable () -> Unit = {
		showAddressScreen(
			AddressViewState(
				formViewData = AddressFormViewData(
					inputState = AddressFormMode.FullAddress,
					address = AddressFieldValue.Valid("12 Rue de l'Exemple"),
					additional = AddressFieldValue.Valid("3ème étage"),
					zipCode = AddressFieldValue.Valid("00000"),
					city = AddressFieldValue.Valid("Villexemple"),
					isValid = true,
				),
				isBillingAddressIdentical = true
			)
		)
	}

}
