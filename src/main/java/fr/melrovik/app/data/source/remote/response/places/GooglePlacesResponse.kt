/*
 * Decodes one page of place results together with the optional next_page_token naming a further
 * page.
 */
package fr.melrovik.app.data.source.remote.response.places

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only results is non-nullable, so every decoded page carries a list, possibly empty, while the
 * token may be null.
 */
@Serializable
data class GooglePlacesResponse(
    @SerialName("next_page_token") val nextPageToken: String?,
    val results: List<GooglePlace>
)
