/*
 * Serializable response pairing a path string with a guid string, neither having a default.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RequestPathForProofFileUploadResponseDto(
    var path: String,
    var guid: String
)
