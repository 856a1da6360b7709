/*
 * Builds Garage values from two place response shapes: search results and details. A search result
 * fills only the id, name, address, location and rating. Details also carry the phone number,
 * opening hours, open state and links, so a details lookup gives a fuller garage.
 */
package app.garage.data2

import fr.melrovik.app.data.source.remote.response.places.GooglePlace
import fr.melrovik.app.data.source.remote.response.places.GooglePlaceDetails
import android.net.Uri
import maps.model.GeoPoint

object GarageMapper {
    fun fromGooglePlace(googlePlace: GooglePlace) = Garage(
        id = googlePlace.id,
        name = googlePlace.name,
        address = googlePlace.formattedAddress,
        location = googlePlace.geometry?.location?.let { GeoPoint(it.latitude, it.longitude) },
        note = googlePlace.rating,
    )

    /**
     * A missing id, name or address becomes an empty string. The formatted phone number is
     * preferred over the international one, and isOpen is false when there are no opening hours.
     */
    fun fromGooglePlaceDetails(googlePlaceDetails : GooglePlaceDetails) = Garage(
        id = googlePlaceDetails.placeId.orEmpty(),
        name = googlePlaceDetails.name.orEmpty(),
        address = googlePlaceDetails.formattedAddress.orEmpty(),
        location = googlePlaceDetails.geometry?.location?.let { GeoPoint(it.latitude, it.longitude) },
        note = googlePlaceDetails.rating,
        phone = googlePlaceDetails.formattedPhoneNumber ?: googlePlaceDetails.internationalPhoneNumber,
        weekOpeningDetails = googlePlaceDetails.openingHours?.weekdayText,
        isOpen = googlePlaceDetails.openingHours?.openNow ?: false,
        website = googlePlaceDetails.website?.let { Uri.parse(it) },
        mapsUri = googlePlaceDetails.url?.let { Uri.parse(it) }
    )

}
