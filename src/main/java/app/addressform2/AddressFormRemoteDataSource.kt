/*
 * Fetches address predictions from the remote search API, narrowed by an optional city context,
 * and wraps each raw result as a search-result prediction.
 */
package app.addressform2

import api.AddressSearchApi
import app.address.form.AddressPrediction
import app.logging.Logger
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext

/**
 * houseNumberRestricted defaults to true and is passed to every search call.
 */
class AddressFormRemoteDataSource(
    private val cityContext: String?,
    private val api: AddressSearchApi,
    private val houseNumberRestricted: Boolean = true,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : AddressFormDataSource {

    override suspend fun searchLocation(
        searchTerms: String,
        sessionToken: String
    ): Result<List<AddressPrediction>> {
        Logger.logVerbose(
            TAG,
            "Api: searchCityAcmeApi request for residence address step with terms : $searchTerms"
        )
        // Runs the request on the provider's default context. A failed Result passes through
        // unchanged, while a successful list is mapped one element at a time.
        return withContext(coroutineDispatchers.default){
            api.searchAddresses(
                searchTerms,
                cityContext,
                houseNumberRestricted = houseNumberRestricted
            ).map { list ->
                list.map { prediction ->
                    AddressPrediction.SearchResultPrediction(prediction)
                }
            }
        }
    }

    companion object {
        private val TAG = AddressFormRemoteDataSource::class.java.simpleName
    }
}
