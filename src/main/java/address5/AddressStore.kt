/*
 * Wraps a ParkingAddressStore, reading address and additional info anew on each property access
 * and writing both together through saveAddress.
 */
package address5

import parking.ParkingAddressStore

class AddressStore(private val localDataSource: ParkingAddressStore) {

    val address : String? get() = localDataSource.getAddress()

    val additionalInfo : String? get() = localDataSource.getAdditionalInfo()

    fun saveAddress(address: String, additional: String?) {
        localDataSource.setAddress(address, additional)
    }
}
