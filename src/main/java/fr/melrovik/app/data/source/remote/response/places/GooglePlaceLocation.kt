/*
 * Decodes a coordinate pair, mapping the JSON keys lat and lng onto latitude and longitude
 * Doubles.
 */
package fr.melrovik.app.data.source.remote.response.places

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are non-null and have no defaults, so JSON lacking lat or lng fails to decode.
 */
@Serializable
data class GooglePlaceLocation(
    @SerialName("lat") val latitude: Double,
    @SerialName("lng") val longitude: Double
)
