/*
 * Holds the nullable location object decoded from a geometry JSON field.
 */
package fr.melrovik.app.data.source.remote.response.places

import kotlinx.serialization.Serializable

@Serializable
data class GooglePlaceGeometry(
    val location: GooglePlaceLocation?
)
