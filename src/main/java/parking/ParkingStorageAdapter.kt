/*
 * Maps the address onto the store's second line and the additional info onto its first line. Each
 * getter therefore reads back what setAddress stored.
 */
package parking

import address.store.AddressStoreImpl

/**
 * Exposes [AddressStoreImpl] as a [ParkingAddressStore].
 */
class ParkingStorageAdapter(
    private val parkingStorage: AddressStoreImpl
) : ParkingAddressStore {

    override fun getAddress(): String? {
        return parkingStorage.secondLine
    }

    override fun setAddress(address: String, additional: String?) {
        parkingStorage.secondLine = address
        parkingStorage.firstLine = additional
    }

    override fun getAdditionalInfo(): String? {
        return parkingStorage.firstLine
    }
}
