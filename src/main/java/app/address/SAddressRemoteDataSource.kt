/*
 * Searches cities through the remote cities API and exposes the result as an Observable of city
 * items. The suspending API call runs on the provider's io dispatcher inside rxSingle. The single
 * result list is then converted into a one-shot Observable.
 */
package app.address

import api.CitiesApi
import app.address.model.CityItem
import coroutines.CoroutineContextProvider
import app.logging.Logger
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

class SAddressRemoteDataSource(
    private val api: CitiesApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : AddressDataSource {

    override fun searchCities(city: String): Observable<List<CityItem>> {
        Logger.logVerbose(TAG, "Api: searchCityMelrovikApi request for address step with city : $city")
        // A failed Result makes getOrThrow throw inside rxSingle, so the Observable emits an error
        // instead of a list. The size argument is fixed at 30 for every search.
        return rxSingle(coroutineDispatchers.io) {
            // Cities without an id fall back to their name as identifier
            api.getCitiesCities(
                size = 30,
                search = city
            ).map { it.map { city -> CityItem(city.id ?: city.name, city.name, city.zipcode) } }
                .getOrThrow()
        }.toObservable()
    }

    private companion object {
        private val TAG = SAddressRemoteDataSource::class.java.simpleName
    }
}
