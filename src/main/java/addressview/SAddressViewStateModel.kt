/*
 * Pairs an optional address form with a billing-editable flag, which defaults to false.
 */
package addressview

import app.address.AddressForm as AddressDataView

data class SAddressViewStateModel(
    val dataView: AddressDataView? = null,
    val billingAddressEditable: Boolean = false
) {
}
