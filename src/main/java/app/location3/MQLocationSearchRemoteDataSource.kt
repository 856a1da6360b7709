/*
 * Looks up towns and countries through remote APIs and gives each result to RxJava callers as a
 * single-emission Observable. Each call logs the query and runs the suspending API call on the
 * provider's io dispatcher inside rxSingle. It then maps the returned data to the location model
 * and converts the result with toObservable.
 */
package app.location3

import api.CountriesApi
import api.TownSearchApi
import app.address9.LocationRepository
import coroutines.CoroutineContextProvider
import app.logging.Logger
import fr.melrovik.melrovikApi.frontOffice.models.ETownType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle
import location2.Address2
import location2.AddressData
import location2.Country
import location2.CountryData

class MQLocationSearchRemoteDataSource constructor(
    private val townsApi: TownSearchApi,
    private val countriesApi: CountriesApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : LocationRepository {

    override fun fetchAddresses(city: String): Observable<List<Address2>> {
        Logger.logVerbose(TAG, "Api: searchMelrovikApi request for location step with city : $city")
        // getOrThrow turns an API failure into an error signal on the Observable instead of an
        // empty list.
        return rxSingle<List<Address2>>(coroutineDispatchers.io) {
            // City search is always sent as ETownType.Moto, whatever the calling
            // flow.
            townsApi.searchTowns(city, ETownType.Moto).map { dataList ->
                dataList.map { AddressData(it._id, it.town, it.zipCode) }
            }.getOrThrow()
        }.toObservable()
    }

    override fun fetchRegions(country: String): Observable<List<Country>> {
        Logger.logVerbose(TAG, "Api: searchMelrovikApi request for location step with country : $country")
        // Same single-emission and error behaviour as fetchAddresses.
        return rxSingle<List<Country>>(coroutineDispatchers.io) {
            // Each country keeps its id, its name and both alpha code forms.
            countriesApi.searchCountries(search = country).map { dataList ->
                dataList.map { CountryData(it.id, it.name, it.alpha2, it.alpha3) }
            }.getOrThrow()
        }.toObservable()
    }

    companion object {
        /**
         * The log tag is the class's simple name.
         */
        private val TAG = MQLocationSearchRemoteDataSource::class.java.simpleName
    }
}
