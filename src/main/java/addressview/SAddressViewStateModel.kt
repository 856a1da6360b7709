package addressview

import addressdata.AddressDataView

/**
 * The default model has no address data and a billing address that cannot be edited.
 */
data class SAddressViewStateModel(
    val dataView: AddressDataView? = null,
    val billingAddressEditable: Boolean = false
) {
}
