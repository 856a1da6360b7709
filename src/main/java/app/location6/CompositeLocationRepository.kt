/*
 * Joins two sources behind LocationRepository. Form state and saved country or address go to the
 * local data source, and geocoding a location goes to the remote validator.
 */
package app.location6

import app.address7.AddressDataSource
import app.address9.AddressValidator
import location2.Address2
import location2.Country
import location2.LocationViewData
import maps.model.GeoPoint

class CompositeLocationRepository(
    private val local: AddressDataSource,
    private val remote: AddressValidator
)   : LocationRepository {
    override val countries: LocationViewData
        get() = local.formState

    override fun saveCountry(country: Country?) {
        local.setCountry(country)
    }

    /**
     * Passes the validator's Result straight through, without retry or mapping.
     */
    override suspend fun fetchLocation(address: Address2?, country: Country?): Result<GeoPoint> {
        return remote.fetchLocation(address, country)
    }

    override fun saveAddress(address: Address2?) {
        local.setAddress(address)
    }
}
