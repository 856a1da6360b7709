/*
 * Implements the address contract by passing every read and the save straight to an injected local
 * data source, adding no caching or checks. A null zip code is forwarded unchanged.
 */
package app.address3

import address10.AddressRepository as AddressLocalDataSource
import birthplace.City

internal class LocalAddressRepository(
        private val localDataSource: AddressLocalDataSource
) : app.address3.AddressRepository {

    override fun getCountry(): City? {
        return localDataSource.country
    }

    override fun getCity(): String? {
        return localDataSource.city
    }

    override fun getZipCode(): String? {
        return localDataSource.zipCode
    }

    override fun saveAddress(country: City, city: String, zipCode: String?) {
        localDataSource.saveAddress(country, city, zipCode)
    }
}
