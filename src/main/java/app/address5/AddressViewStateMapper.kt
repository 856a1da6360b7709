package app.address5

import app.address.form.AddressFormViewData

object AddressViewStateMapper {
    /** The first state of the screen: the stored address in the form, nothing answered or sent. */
    fun map(addressData: AddressFormViewData): AddressViewState = AddressViewState(formViewData = addressData)
}
