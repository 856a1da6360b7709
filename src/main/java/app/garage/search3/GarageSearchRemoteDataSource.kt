/*
 * Fetches garage search results and city suggestions from remote endpoints, and reads the device's
 * last known position. searchGarages picks one of two private flow builders based on the origin.
 * Each builder sends a Places query with the car_repair type, a 5,000 m radius and the current
 * locale language, then maps the response through GarageListMapper and emits it. Any exception
 * inside a builder is logged and emitted as an empty GarageList instead of failing the flow.
 * searchCity runs on the IO dispatcher and converts city records into GarageCity values.
 */
package app.garage.search3

import android.location.Location
import android.location.LocationManager
import api.CitiesApi
import coroutines.CoroutineContextProvider
import app.garage.data2.GarageCity
import app.garage.data2.GarageList
import app.garage.data2.GarageListMapper
import app.garage.data2.GarageSearchOrigin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.locale.LocaleProvider
import app.logging.Logger
import featureflags.GoogleMapsConfig
import app.di2.PlacesApi

/** Garage datasource which communicates with a remote server to get data.
 *
 * @param coroutineDispatchers Provides the dispatcher used for IO operations
 */
class GarageSearchRemoteDataSource
constructor(
  private val locationManager: LocationManager?,
  private val googlePlacesEndpoint: PlacesApi,
  private val citiesApi: CitiesApi,
  private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
  ) : GarageSearchSource {

  // Read on every search; only its language code reaches the Places endpoints.
  val cache: LocaleProvider = LocaleProvider()

  companion object {
    private val TAG: String = GarageSearchRemoteDataSource::class.java.simpleName
  }


  override fun searchGarages(
    source: GarageSearchOrigin,
    pageToken: String?,
  ): Flow<GarageList> {
    // This when has no else branch, so the compiler requires these two cases to cover every
    // GarageSearchOrigin.
    return when (source) {
      is GarageSearchOrigin.UserLocation -> {
        // No request happens until the returned flow is collected, and each collection issues a
        // new request.
        searchGarageWithLocation(
          source = source,
          pageToken = pageToken,
        )
      }
      is GarageSearchOrigin.City -> {
        searchGarageWithCity(source = source, pageToken = pageToken)
      }
    }
  }

  override suspend fun searchCity(query: String): Result<List<GarageCity>> {
    // A failed Result from the API passes through unchanged, because map only transforms a success
    // value.
    return withContext(coroutineDispatchers.io()) {
      val pageSize = 30
      citiesApi.getCitiesCities(
        size = pageSize,
        search = query,
      ).map { json ->
        json.map { city ->
          GarageCity(
            name = city.name,
            zipCode = city.zipcode,
          )
        }
      }
    }
  }

  // Tries the GPS provider first, then the network provider
  override suspend fun getLastKnownLocation(): Location? {
    // The GPS fix wins; the network location is used only when GPS returns null or throws.
    val locationProviders = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    for (provider in locationProviders) {
      // Provider exceptions, such as a SecurityException when permission is missing, are swallowed
      // so the next provider is still tried. A null manager yields null.
      try {
        locationManager
          ?.getLastKnownLocation(provider)
          ?.let { location -> return location }
      } catch (e: Throwable) {
        // NO-OP
      }
    }
    return null
  }

  private fun searchGarageWithCity(
    source: GarageSearchOrigin.City,
    pageToken: String?,
  ) = flow {
    // Get garage for a city
    try {
      // For example, name Lyon and zipCode 69001 give the text query "Lyon, 69001".
      val query = with(source.garageCity) { "$name, $zipCode" }
      val locale = cache.locale.language
      val radius = 5_000L // In meter
      googlePlacesEndpoint.searchPlacesByText(
        input = query,
        types = "car_repair",
        locale = locale,
        radius = radius,
        apiKey = GoogleMapsConfig.getGoogleMapsApiKey(),
        pagetoken = pageToken,
      ).let {
        val garageList = GarageListMapper.toGarageList(it)
        emit(garageList)
      }
    } catch (iException: Exception) {
      Logger.logDebug(tag = TAG, msg = "Can't find any Garage")
      // The empty list is emitted both for a failure and for no results, so collectors cannot tell
      // the two apart.
      emit(GarageList())
    }
  }

  private fun searchGarageWithLocation(
    source: GarageSearchOrigin.UserLocation,
    pageToken: String?,
  ) = flow {
    // Get garages around a location
    try {
      // The comma is sent pre-encoded as %2C, so latitude 48.85 and longitude 2.35 give
      // "48.85%2C2.35".
      val latLong = with(source.location) { "${latitude}%2C${longitude}" }
      val locale = cache.locale.language
      val radius = 5_000L // In meter
      googlePlacesEndpoint.searchPlacesByLocation(
        location = latLong,
        types = "car_repair",
        locale = locale,
        radius = radius,
        apiKey = GoogleMapsConfig.getGoogleMapsApiKey(),
        pagetoken = pageToken,
      ).let {
        val garageList = GarageListMapper.toGarageList(it)
        emit(garageList)
      }
    } catch (iException: Exception) {
      Logger.logDebug(tag = TAG, msg = "Can't find any Garage")
      emit(GarageList())
    }
  }
}
