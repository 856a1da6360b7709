/*
 * Decides the parking-address choice shown with a residence address form. resolveParkingState
 * compares the entered city, after normalizeForSearch, and the exact zip code with the contract's
 * address. A mismatch forces Reset; otherwise a Reset turns into Custom(null) so the user must
 * answer again, and any other state is kept. createResidenceState applies this to a new form,
 * starting from Reset.
 */
package app.residence2

import app.address.form.AddressFormContext
import app.address.form.AddressFormViewData
import app.text2.normalizeForSearch

class ResidenceStateMapper(
    private val contractAddressContext: ContractAddressContext?
) {

    private fun String?.isSameNormalizedAs(to: String): Boolean =
        this?.normalizeForSearch() == to.normalizeForSearch()

    fun resolveParkingState(
        addressFormViewData: AddressFormViewData,
        parkingAddressState: ParkingAddressState
    ): ParkingAddressState {
        // An address outside the contract's city or zip code resets the parking choice
        return when {
            // Example: contract zip 69001, entered zip 69002 gives Reset even if the cities match.
            // Zip codes are compared exactly, with no normalization. Without a contract context,
            // this branch never applies.
            contractAddressContext != null &&
                    (!addressFormViewData.city.value.isSameNormalizedAs(contractAddressContext.city) ||
                            addressFormViewData.zipCode.value != contractAddressContext.zipCode) ->
                ParkingAddressState.Reset
            parkingAddressState is ParkingAddressState.Reset -> ParkingAddressState.Custom(null)
            else -> parkingAddressState
        }
    }

    /**
     * Starting from Reset means a matching address yields Custom(null), which is not yet ready to
     * submit, and a mismatching one yields Reset.
     */
    fun createResidenceState(
        residenceContext: AddressFormContext,
        address: AddressFormViewData
    ): SResidenceViewState =
        SResidenceViewState(
            addressFormViewData = address,
            parkingAddressState = resolveParkingState(
                addressFormViewData = address,
                parkingAddressState = ParkingAddressState.Reset
            )
        )
}
