/*
 * Geocodes a town, zip code and country by joining them into one comma-separated query and
 * resolving it through the Android Geocoder with the device locale.
 */
package location.remote

import android.content.Context
import android.location.Geocoder
import app.address9.AddressValidator
import app.geocoding.getLatLng
import location2.Address2 as Address
import location2.Country
import java.util.Locale

class CDLocationRemoteDataSource(
   private val context: Context
) : AddressValidator {
    override suspend fun fetchLocation(
        address: Address?,
        country: Country?
    ) = with(listOfNotNull(address?.town, address?.zipCode, country?.name).joinToString(",")) {
        Geocoder(context, Locale.getDefault()).getLatLng(this)
    }
}
