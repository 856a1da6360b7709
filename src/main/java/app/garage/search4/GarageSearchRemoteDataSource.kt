/*
 * Implements garage search against a remote API and address geocoding through the Android
 * Geocoder. searchGarage maps the filter to an API category and calls the API on the IO
 * dispatcher. It rethrows any failure and otherwise returns the garages, deduplicated and mapped.
 * geocodeAddress wraps the Geocoder in a suspending call that resumes with a point or null. On
 * Android 13 and newer it uses the listener callback; on older versions it uses the blocking call.
 * Both paths filter the results through pickAddressByZipCode.
 */
package app.garage.search4

import android.location.Address
import android.location.Geocoder
import api.GaragesApi
import app.helpers.SdkVersion
import app.logging.Logger
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.EGarageCategory
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import garage2.GarageMapper
import talmelin.GarageFilter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import maps.model.GeoPoint

class GarageSearchRemoteDataSource(
  private val geocoder: Geocoder,
  private val garagesApi: GaragesApi,
  private val garageMapper: GarageMapper = GarageMapper,
  private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : GarageRepository {

  override suspend fun searchGarage(
    address: Address2,
    categoryFilter: GarageFilter,
    contractId: String
  ): List<Garage> {
    Logger.logVerbose(LogTag.tag, "Api: search garage for location step with town : ${address.city}")
    // All sends a null category; the other filters map to their matching API category.
    val garageCategory = when (categoryFilter) {
      GarageFilter.All -> null
      GarageFilter.BrokenGlass -> EGarageCategory.BrokenGlass
      GarageFilter.Repairer -> EGarageCategory.Repairer
    }
    return withContext(coroutineDispatchers.io) {
      @Suppress("EXPERIMENTAL_API_USAGE")
      val response = async {
        garagesApi.getGaragesByContractGaragesByContract(
          contractId,
          garageCategory,
          1,
          0,
          address.city,
          address.address,
          address.zipCode
        )
      }.await()
      // A failed result is rethrown, so callers see the error instead of an empty list.
      response.exceptionOrNull()?.let { throw it }
      // Garages that share an _id are reduced to their first occurrence. A null success value
      // gives an empty list.
      val garages = response.getOrNull()?.distinctBy { it._id } ?: emptyList()
      garages.map { garageMapper.toGarage(garageDto = it) }
    }
  }

  // Picks the first French address whose postal code prefix is contained in the given zip code
  private fun pickAddressByZipCode(addresses: List<Address>, zipCode: String): GeoPoint? {
    val address = addresses
      .find {
        if (it.countryCode != "FR") return@find false
        // Takes up to the first two characters, so postal code 75008 gives 75, which matches zip
        // 75001 through contains. A one-character code is used whole.
        val zipCodeSub = it.postalCode?.substring(0, 2.coerceAtMost(it.postalCode!!.length))
        return@find !zipCodeSub.isNullOrBlank() && zipCode.contains(zipCodeSub)
      }
    return address?.let { GeoPoint(it.latitude, it.longitude) }
  }

  override suspend fun geocodeAddress(address: String?, town: String?, zipCode: String?): GeoPoint? = suspendCoroutine { continuation ->
    try {
      // If any part is null or blank, the call resumes with null and the Geocoder is not called.
      if (address != null && !address.isBlank() && town != null && !town.isBlank() && zipCode != null && !zipCode.isBlank()) {
        if (SdkVersion.isAndroid13OrNewer()) {
          // Requests at most one result. The listener resumes the continuation on either success
          // or error.
          geocoder.getFromLocationName("$address, $town, $zipCode, France", 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
              val geoPoint = pickAddressByZipCode(addresses, zipCode)
              continuation.resume(geoPoint)
            }

            override fun onError(errorMessage: String?) {
              Logger.logVerbose(LogTag.tag, "Geocoder error: $errorMessage")
              continuation.resume(null)
            }
          })
        } else {
          // This path blocks the calling thread. A null address list resumes with null.
          val addresses = geocoder.getFromLocationName("$address, $town, $zipCode, France", 1)
          @Suppress("DEPRECATION")
          val geoPoint = addresses?.let { pickAddressByZipCode(it, zipCode) }
          continuation.resume(geoPoint)
        }
      } else {
        continuation.resume(null)
      }
    } catch (e: Exception) {
      // An exception raised while running the lookup is logged and resolved as null rather than
      // propagated.
      Logger.logThrowable(LogTag.tag, e)
      continuation.resume(null)
    }
  }

  private object LogTag {
    /**
     * The log tag is the simple class name, shared by all log calls in this class.
     */
    val tag = GarageSearchRemoteDataSource::class.java.simpleName
  }
}
