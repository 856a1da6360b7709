/*
 * Immutable snapshot for the billing screen, where isSameThanProductAddress stays null until the
 * user answers.
 */
package app.address6

import app.address.form.AddressFormViewData

data class HSBillingAddressViewState(
    val addressFormViewData: AddressFormViewData,
    val isLoading: Boolean = false,
    val productAddress: ProductAddressViewState,
    val isSameThanProductAddress: Boolean? = null,
    val displayPnoSameAddress: Boolean = false,
)
