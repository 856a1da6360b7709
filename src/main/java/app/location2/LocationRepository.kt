/*
 * Declares suspending lookups for the device location and for cities that match a query.
 */
package app.location2

import android.location.Location
import app.garage.data2.GarageCity

interface LocationRepository {
    suspend fun fetchLocation(): Location?

    suspend fun searchLocations(query: String): List<GarageCity>
}
