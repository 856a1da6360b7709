/*
 * Geocodes an address and country into a GeoPoint with the Android Geocoder in the device's
 * default locale.
 */
package app.location3

import android.content.Context
import android.location.Geocoder
import app.address9.AddressValidator
import app.geocoding.getLatLng
import location2.Address2
import location2.Country
import maps.model.GeoPoint
import java.util.Locale

class MQLocationRemoteDataSource(private val context: Context) : AddressValidator {

    override suspend fun fetchLocation(address: Address2?, country: Country?): Result<GeoPoint> {
        // Null parts are dropped, so town Lyon and zip 69001 with no country give "Lyon,69001".
        val area = listOfNotNull(address?.town, address?.zipCode, country?.name).joinToString(",")
        return Geocoder(context, Locale.getDefault()).getLatLng(area)
    }
}
