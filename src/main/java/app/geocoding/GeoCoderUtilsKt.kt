/*
 * Resolves a place name to the first matching GeoPoint through a suspend call that returns a
 * Result. Before Android 13 it uses the blocking Geocoder overload; on 13 and newer it uses the
 * listener overload. An empty result, an error or an exception each becomes a failure holding
 * NoSuchElementException.
 */
package app.geocoding

import android.location.Address
import android.location.Geocoder
import app.helpers.SdkVersion
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import maps.model.GeoPoint

suspend fun Geocoder.getLatLng(locationName: String): Result<GeoPoint> {
    if (!SdkVersion.isAndroid13OrNewer()) {
        // The blocking lookup runs on the calling thread, so the continuation is resumed before
        // suspendCoroutine returns.
        return suspendCoroutine { continuation ->
            try {
                val coordinate = getFromLocationName(locationName, 1)?.firstOrNull()?.let {
                    Result.success(GeoPoint(it.latitude, it.longitude))
                } ?: Result.failure(NoSuchElementException())
                continuation.resume(coordinate)
            } catch (ex: Exception) {
                continuation.resume(Result.failure(NoSuchElementException()))
            }
        }
    }
    return suspendCoroutine { continuation ->
        try {
            getFromLocationName(
                locationName,
                1,
                object : Geocoder.GeocodeListener {
                    // The listener resumes the continuation from its callback and maps errors to
                    // the same failure as finding no match.
                    override fun onGeocode(addresses: MutableList<Address>) {
                        addresses.firstOrNull()?.let {
                            continuation.resume(Result.success(GeoPoint(it.latitude, it.longitude)))
                        } ?: continuation.resume(Result.failure(NoSuchElementException()))
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resume(Result.failure(NoSuchElementException()))
                    }
                },
            )
        } catch (ex: Exception) {
            continuation.resume(Result.failure(NoSuchElementException()))
        }
    }
}
