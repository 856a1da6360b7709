/*
 * Converts the model types into Google Maps SDK types.
 */
package maps.model

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

fun GeoPoint.toLatLng() = LatLng(latitude, longitude)

/**
 * The SDK constructor takes tilt before bearing, so the two are swapped here.
 */
fun CameraPositionData.toCameraPosition() = CameraPosition(target.toLatLng(), zoom, tilt, bearing)
