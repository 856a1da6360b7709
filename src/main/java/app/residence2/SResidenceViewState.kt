/*
 * Holds a residence form's address and parking choice. It is ready to submit only when the form is
 * valid and the parking answer is non-null; Reset carries false, so it counts as answered.
 */
package app.residence2

import app.address.form.AddressFormViewData

data class SResidenceViewState(
    val addressFormViewData: AddressFormViewData,
    val parkingAddressState: ParkingAddressState = ParkingAddressState.Reset,
    val isLoading: Boolean = false
) {
    val isReadyToSubmit: Boolean
        get() = addressFormViewData.isValid && (parkingAddressState.parkingAddressIdentical != null)
}
