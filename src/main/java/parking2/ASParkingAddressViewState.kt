/*
 * Immutable screen state that wraps address form data; the loading, error and validating-step
 * flags all default to false.
 */
package parking2

import app.address.form.AddressFormViewData

data class ASParkingAddressViewState(
    val addressFormViewData: AddressFormViewData,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isValidatingStep: Boolean = false
)
