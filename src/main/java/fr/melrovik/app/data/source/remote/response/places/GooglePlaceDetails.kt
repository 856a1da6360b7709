/*
 * Decodes one place's details from JSON with kotlinx.serialization, where SerialName maps
 * snake_case keys such as place_id onto camelCase properties.
 */
package fr.melrovik.app.data.source.remote.response.places

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is nullable with no default value, so a JSON null is accepted for any of them.
 */
@Serializable
data class GooglePlaceDetails(
    val name: String?,
    @SerialName("formatted_phone_number")
    val formattedPhoneNumber: String?,
    @SerialName("formatted_address")
    val formattedAddress: String?,
    val geometry: GooglePlaceGeometry?,
    val rating: Double?,
    val url: String?,
    @SerialName("international_phone_number")
    val internationalPhoneNumber: String?,
    val website: String?,
    @SerialName("opening_hours")
    val openingHours: GooglePlaceOpeningHours?,
    @SerialName("place_id")
    val placeId: String?,
    @SerialName("address_components")
    val addressComponents: List<AddressComponent>?
)
