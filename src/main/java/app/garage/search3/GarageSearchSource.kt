/*
 * Defines the garage search data contract: paged garage results as a flow, a city lookup wrapped
 * in Result, and a last known location that may be null.
 */
package app.garage.search3

import android.location.Location
import app.garage.data2.GarageCity
import app.garage.data2.GarageList
import app.garage.data2.GarageSearchOrigin
import kotlinx.coroutines.flow.Flow

interface GarageSearchSource{
    fun searchGarages(
        source: GarageSearchOrigin,
        pageToken: String?
    ): Flow<GarageList>

    suspend fun searchCity(query:String):Result<List<GarageCity>>

    suspend fun getLastKnownLocation():Location?
}
