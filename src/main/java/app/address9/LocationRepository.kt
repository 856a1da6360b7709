/*
 * Declares two streams: the regions for a country name and the addresses for a city name.
 */
package app.address9

import io.reactivex.rxjava3.core.Observable
import location2.Address2
import location2.Country

interface LocationRepository {
    fun fetchRegions(country: String): Observable<List<Country>>
    fun fetchAddresses(city: String): Observable<List<Address2>>
}
