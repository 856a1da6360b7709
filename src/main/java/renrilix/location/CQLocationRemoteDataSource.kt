/*
 * Geocodes a town, zip code and country name into a GeoPoint, using the platform Geocoder with the
 * device's default locale.
 */
package renrilix.location

import android.content.Context
import android.location.Geocoder
import app.address9.AddressValidator
import app.geocoding.getLatLng
import location2.Address2
import location2.Country
import maps.model.GeoPoint
import java.util.Locale

internal class CQLocationRemoteDataSource(private val context: Context) : AddressValidator {

    override suspend fun fetchLocation(address: Address2?, country: Country?): Result<GeoPoint> {

        // Null parts become the text "null": town Lyon, no zip, country France gives
        // "Lyon,null,France".
        val address = listOf(address?.town, address?.zipCode, country?.name)
            .joinToString(",")
        val geoCoder = Geocoder(context, Locale.getDefault())
        return geoCoder.getLatLng(address)
    }
}
