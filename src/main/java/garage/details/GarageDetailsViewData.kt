/*
 * Holds garage details ready for display. Location, rating note, phone, hours, website and maps
 * link may be null.
 */
package garage.details

import android.net.Uri
import maps.model.GeoPoint

data class GarageDetailsViewData(
    val id: String,
    val name: String,
    val address: String,
    val location: GeoPoint?,
    val note: Double?,
    val phone: String?,
    val openingHours: List<String>?,
    val isOpen: Boolean,
    val website: Uri?,
    val externalMapsUri: Uri?
)
