/*
 * Builds the first parking address state from the given form data, leaving the loading, error and
 * validating flags at their false defaults.
 */
package parking2

import app.address.form.AddressFormViewData

object ParkingAddressStateFactory {

    fun create(address: AddressFormViewData): ASParkingAddressViewState {
        return ASParkingAddressViewState(
            addressFormViewData = address
        )
    }
}
