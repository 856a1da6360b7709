package app.address3

import app.address3.local.AddressLocalDataSource
import birthplace.City

/**
 * Every call passes straight to the local data source, with no caching or checks added here.
 */
internal class LocalAddressRepository(
        private val localDataSource: AddressLocalDataSource
) : app.address3.AddressRepository {

    override fun getCountry(): City? {
        return localDataSource.getCountry()
    }

    override fun getCity(): String? {
        return localDataSource.getCity()
    }

    override fun getZipCode(): String? {
        return localDataSource.getZipCode()
    }

    override fun saveAddress(country: City, city: String, zipCode: String?) {
        localDataSource.saveAddress(country, city, zipCode)
    }
}
