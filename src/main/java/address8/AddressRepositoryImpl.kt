package address8

import app.address.form.Address
import app.parking.address.ParkingAddressSource

/**
 * Pass-through: reads and writes go straight to the parking address source's property.
 */
class AddressRepositoryImpl(
    private val localDataSource: ParkingAddressSource
) : AddressRepository {

    override fun getAddress(): Address? {
        return localDataSource.address
    }

    override fun saveAddress(address: Address) {
        localDataSource.address = address
    }
}
