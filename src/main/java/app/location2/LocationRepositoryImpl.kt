/*
 * Serves location lookups, city lookups and paged garage search by passing each call to the garage
 * search source.
 */
package app.location2

import android.location.Location
import app.garage.data2.GarageCity
import app.garage.data2.GarageList
import app.garage.data2.GarageSearchOrigin
import app.garage.search3.GarageSearchSource
import kotlinx.coroutines.flow.Flow

class LocationRepositoryImpl(
    private val remote: GarageSearchSource,
) : LocationRepository {
    override suspend fun fetchLocation(): Location? = remote.getLastKnownLocation()

    /**
     * getOrThrow rethrows a failed search result instead of returning an empty list.
     */
    override suspend fun searchLocations(query: String): List<GarageCity> = remote.searchCity(query).getOrThrow()

    fun fetchPage(
        source: GarageSearchOrigin,
        pageToken: String?,
    ): Flow<GarageList> = remote.searchGarages(source, pageToken)
}
