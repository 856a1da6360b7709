/*
 * Passes parking address reads and writes straight to ParkingAddressHolder and keeps no state of
 * its own.
 */
package app.parking.address

import app.address.form.Address as Address2
import app.parking2.ParkingAddressHolder

class ParkingAddressRepository(
    private val parkingStorage: ParkingAddressHolder
) : ParkingAddressSource {

    override fun getAddress(): Address2? =
        parkingStorage.parkingAddress

    override fun setAddress(address: Address2) {
        parkingStorage.parkingAddress = address
    }
}
