/*
 * Declares the source that turns a city search text into a stream of matching city items.
 */
package app.address

import app.address.model.CityItem
import io.reactivex.rxjava3.core.Observable

interface AddressDataSource {
    fun searchCities(city: String): Observable<List<CityItem>>
}
