/*
 * Pairs a decoded response status with an optional details result.
 */
package fr.melrovik.app.data.source.remote.response.places

import kotlinx.serialization.Serializable

@Serializable
data class GooglePlaceDetailsResponse(
    val status: GoogleResponseStatus,
    val result: GooglePlaceDetails?
)
