package fr.melrovik.app.data.source.remote.response.places

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One part of a place's address (street number, route, town, postal code...).
 */
@Serializable
data class AddressComponent(
    @SerialName("long_name")
    val longName: String? = null,
    @SerialName("short_name")
    val shortName: String? = null,
    val types: List<String>? = null,
)
