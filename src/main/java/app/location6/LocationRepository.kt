/*
 * Contract for a location form: its view data, saving the picked country and address, and a
 * suspending geocode lookup.
 */
package app.location6

import location2.Address2
import location2.Country
import location2.LocationViewData
import maps.model.GeoPoint

interface LocationRepository {
    val countries: LocationViewData
    fun saveCountry(country: Country?)
    fun saveAddress(address: Address2?)
    suspend fun fetchLocation(address: Address2?, country: Country?): Result<GeoPoint>
}
