/*
 * Passes each address read and write straight to the wrapped CalnoVia, adding no logic of its own.
 */
package app.address.repository

import app.address.form.Address as Address2
import app.address4.CalnoVia

/**
 * Address repository that delegates to the local data source.
 */
class LocalAddressRepository(private val localDataSource: CalnoVia) :
    AddressRepository {

    override fun getAddress(): Address2? {
        return localDataSource.getAddress()
    }

    override fun saveAddress(
        address: Address2,
        isParkingAddressIdentical: Boolean
    ) {
        // The parking-address flag goes through unchanged, so how it is stored is up to CalnoVia.
        localDataSource.saveAddress(address, isParkingAddressIdentical)
    }
}
