package parking

import address.store.AddressStoreImpl

/**
 * Exposes [AddressStoreImpl] as a [ParkingAddressStore].
 */
class ParkingStorageAdapter(
    private val parkingStorage: AddressStoreImpl
) : ParkingAddressStore {

    override fun getAddress(): String? {
        return parkingStorage.getSecondLine()
    }

    /**
     * The address goes into the second line and the additional text into the first; the getters
     * read back the same mapping.
     */
    override fun setAddress(address: String, additional: String?) {
        parkingStorage.setSecondLine(address)
        parkingStorage.setFirstLine(additional)
    }

    override fun getAdditionalInfo(): String? {
        return parkingStorage.getFirstLine()
    }
}
