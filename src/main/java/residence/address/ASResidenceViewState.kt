/*
 * Holds the residence step's address form, the answer on whether the parking address is the same,
 * and the loading, error and validating flags.
 */
package residence.address

import app.address.form.AddressFormViewData

data class ASResidenceViewState(
    val addressFormViewData: AddressFormViewData,
    val parkingAddressIdentical: Boolean? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isValidatingStep: Boolean = false
) {
    /**
     * Proceeding needs a valid form and a parking answer.
     */
    val isAddressComplete: Boolean
        get() = addressFormViewData.isValid && parkingAddressIdentical != null
}
