/*
 * Implements address access by forwarding reads to a local storage source's getAddress and saves,
 * with the billing flag, to its setAddress.
 */
package app.address.data

import app.address.form.Address
import app.address.storage.AddressRepository as AddressLocalDataSource

class AddressRepositoryImpl(private val localDataSource: AddressLocalDataSource) : AddressRepository {

    override fun getAddress(): Address? {
        return localDataSource.getAddress()
    }

    override fun saveAddress(address: Address, isBillingAddressIdentical: Boolean) {
        localDataSource.setAddress(address, isBillingAddressIdentical)
    }
}
