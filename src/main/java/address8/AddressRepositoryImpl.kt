package address8

import app.address.form.Address
import app.parking.address.ParkingAddressSource

/**
 * Pass-through: reads and writes go straight to the parking address source.
 */
class AddressRepositoryImpl(
    private val localDataSource: ParkingAddressSource
) : AddressRepository {

    override fun getAddress(): Address? {
        return localDataSource.getAddress()
    }

    override fun saveAddress(address: Address) {
        localDataSource.setAddress(address)
    }
}
