/*
 * Stores the residence address and, when the caller says the parking address is identical, copies
 * it into the parking store as well. Otherwise the parking address is cleared.
 */
package app.address8

import app.address.form.Address as Address2
import address.residence.AddressSelection
import app.address4.CalnoVia
import app.parking2.ParkingAddressHolder

class AddressRepository(
    private val residenceStorage: AddressSelection,
    private val parkingStorage: ParkingAddressHolder
) : CalnoVia {

    override fun getAddress(): Address2? {
        return residenceStorage.residenceAddress
    }

    override fun saveAddress(address: Address2, isParkingAddressIdentical: Boolean) {
        residenceStorage.residenceAddress = address
        residenceStorage.isParkingAddressIdentical = isParkingAddressIdentical
        if (isParkingAddressIdentical) {
            parkingStorage.parkingAddress = address
        } else {
            // Clearing here stops an earlier identical-address copy from outliving a save made
            // with the flag off.
            parkingStorage.parkingAddress = null
        }
    }

}
