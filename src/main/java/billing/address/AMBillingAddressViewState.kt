/*
 * Screen state for the billing address form, with a loading flag defaulting to false.
 */
package billing.address

import app.address.form.AddressFormViewData

data class AMBillingAddressViewState(
    val addressFormViewData: AddressFormViewData,
    val isLoading: Boolean = false,
)
