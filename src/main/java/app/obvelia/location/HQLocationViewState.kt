/*
 * Location screen state: form data, plus loading and error flags that default to false.
 */
package app.obvelia.location

import app.address.form.AddressFormViewData

data class HQLocationViewState(
    val addressFormViewData: AddressFormViewData,
    val isLoading: Boolean = false,
    val error: Boolean = false
)
