package fr.melrovik.app.data.source.remote.response.places

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One result of a Places text or nearby search.
 */
@Serializable
data class GooglePlace(
    @SerialName("place_id")
    val id: String,
    val name: String,
    @SerialName("formatted_address")
    val formattedAddress: String = "",
    val geometry: GooglePlaceGeometry? = null,
    val rating: Double? = null,
    @SerialName("business_status")
    val businessStatus: String? = null,
)
