/*
 * Supports the location step's country and town searches. Each search logs its query and then runs
 * a suspend API call on the io context. It maps the response to CountryData or AddressData and
 * bridges the result into an RxJava Observable that emits one list and completes.
 */
package renrilix.location

import api.CountriesApi
import api.TownSearchApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import fr.melrovik.melrovikApi.frontOffice.models.ETownType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle
import location2.AddressData
import location2.Address2
import location2.Country
import location2.CountryData
import app.address9.LocationRepository

internal class CQLocationSearchRemoteDataSource(private val townsApi: TownSearchApi,
                                                private val countryApi: CountriesApi,
                                                private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider())
    : LocationRepository {

    override fun fetchRegions(country: String): Observable<List<Country>> {
        Logger.logVerbose(TAG, "Api: searchAcmeApi request for location step with country : " + country)
        return rxSingle<List<Country>>(coroutineDispatchers.io) {
            // getOrThrow turns a failed Result into an exception, which rxSingle delivers as
            // onError on the Observable rather than as an empty list.
            countryApi.searchCountries(search = country).map { response ->
                response.map { it ->
                    it.run {
                        CountryData(id, name, alpha2, alpha3)
                    }
                }
            }.getOrThrow()
        }.toObservable()
    }

    override fun fetchAddresses(city: String): Observable<List<Address2>> {
        Logger.logVerbose(TAG, "Api: searchAcmeApi request for location step with city : " + city)
        return rxSingle<List<Address2>>(coroutineDispatchers.io) {
            townsApi.searchTowns(
                search = city,
                type = ETownType.Auto
            ).map { response ->
                response.map { it ->
                    it.run {
                        AddressData(_id, town, zipCode)
                    }
                }
            }.getOrThrow()
        }.toObservable()
    }

    private companion object {
        /**
         * Used as the Logger tag for both request logs.
         */
        private val TAG = CQLocationSearchRemoteDataSource::class.java.simpleName
    }
}
