/*
 * Looks up cities by free-text query against the remote cities API. The call runs on the
 * provider's IO context, and each response entry becomes a City holding only its name and zip
 * code. The outcome stays wrapped in a Result, so callers handle failure themselves.
 */
package citysearch

import api.CitiesApi
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import subscription.city.City

/**
 * The context provider defaults to a new CoroutineContextProvider when none is passed.
 */
class CitySearchRemoteDataSource(
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val citiesApi: CitiesApi,
) : CitySearchDataSource {

    override suspend fun searchCity(query: String): Result<List<City>> {
        // The caller suspends while the request and the mapping run on the IO context, and the
        // mapped Result is returned to the caller's context.
        return withContext(coroutineContextProvider.ioContext) {
            // At most 30 cities come back, whatever the query. A failed Result passes through map
            // unchanged.
            citiesApi.getCitiesCities(
                size = 30,
                search = query,
            )
                .map { citiesResponse ->
                    citiesResponse.map { cityResponse ->
                        City(
                            name = cityResponse.name,
                            zipCode = cityResponse.zipcode,
                        )
                    }
                }
            }
    }

    companion object {
        private val TAG = CitySearchRemoteDataSource::class.java.simpleName
    }
}
