/*
 * Serves country and city searches for the location step by calling the remote APIs in a coroutine
 * on the io dispatcher. Each call's result is exposed as an Observable that emits a single list.
 * API items are mapped field by field into CountryData or AddressData. A failed response is
 * rethrown, so subscribers receive it as an error.
 */
package location.remote

import api.CitiesApi
import api.CountriesApi
import app.address9.LocationRepository
import coroutines.CoroutineContextProvider
import app.logging.Logger
import location2.Address2 as Address
import location2.AddressData
import location2.Country
import location2.CountryData
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

class CDLocationSearchRemoteDataSource(
	private val citiesApi: CitiesApi,
	private val countriesApi: CountriesApi,
	private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : LocationRepository {

	companion object {
		private val TAG = CDLocationSearchRemoteDataSource::class.java.simpleName
	}

	override fun fetchRegions(country: String): Observable<List<Country>> {
		Logger.logVerbose(TAG, "Api: searchAcmeApi request for location step with country : $country")
		// rxSingle runs the block only on subscription, and any exception thrown inside it,
		// including from getOrThrow, becomes the Single's error.
		return rxSingle<List<Country>>(coroutineDispatchers.io) {
			countriesApi.searchCountries(search = country).map { countries ->
				countries.map {
					CountryData(
						id = it.id,
						name = it.name,
						alpha2Code = it.alpha2,
						alpha3Code = it.alpha3
					)
				}
			}.getOrThrow()
		}.toObservable()
	}

	override fun fetchAddresses(city: String): Observable<List<Address>> {
		Logger.logVerbose(TAG, "Api: findAddressesForHouse request for location step with city : $city")
		return rxSingle<List<Address>>(coroutineDispatchers.io) {
			// size = 30 is passed along with the search text on every call.
			val result = citiesApi.getCitiesCities(size = 30, search = city)
			result.map { addresses ->
				addresses.map {
					// The API's _id becomes the identifier and its name the town.
					AddressData(
						identifier = it._id,
						town = it.name,
						zipCode = it.zipcode
					)
				}
			}.getOrThrow()
		}.toObservable()
	}
}
