/*
 * Fetches place details from the Places endpoint on the IO dispatcher, passing the API key and the
 * current locale language, and maps an OK reply into a Garage. A non-OK status becomes a failure
 * carrying that status, and any exception raised during the call is caught and returned as a
 * failure.
 */
package garage4

import app.di2.PlacesApi
import app.garage.data2.GarageMapper
import garage.details.GooglePlacesException as GooglePlaceDetailsException
import fr.melrovik.app.data.source.remote.response.places.GooglePlaceDetailsResponse
import fr.melrovik.app.data.source.remote.response.places.GoogleResponseStatus
import app.garage.data2.Garage
import featureflags.GoogleMapsConfig
import coroutines.CoroutineContextProvider
import app.locale.LocaleProvider
import kotlinx.coroutines.withContext

class GarageDetailsRemoteDataSource(
    private val googlePlacesApiKey: String = GoogleMapsConfig.getGoogleMapsApiKey(),
    private val googlePlacesEndpoint: PlacesApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : GarageDetailsDataSource {

    /**
     * The language is read from this provider on each call, so a locale change applies to later
     * requests.
     */
    private val localeProvider = LocaleProvider()

    override suspend fun getGarageWithDetails(placeId: String): Result<Garage?> =
        withContext(coroutineDispatchers.io()) {
            try {
                val gglPlaceResponse: GooglePlaceDetailsResponse =
                    googlePlacesEndpoint.getPlaceDetails(placeId, googlePlacesApiKey, localeProvider.locale.language)

                when (gglPlaceResponse.status) {
                    // An OK reply with no result gives success(null) rather than a failure.
                    GoogleResponseStatus.OK -> Result.success(gglPlaceResponse.result?.let { GarageMapper.fromGooglePlaceDetails(it) })
                    else -> Result.failure(GooglePlaceDetailsException(gglPlaceResponse.status))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
