/*
 * Serializable descriptor where contentType, guid and url are required, while path, hash and
 * propertySize default to null; propertySize is serialized under the name size.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UrlForZMSDto (
    var contentType: String,
    var guid: String,
    var url: String,
    var path: String? = null,
    var hash: String? = null,
    @SerialName("size")
    var propertySize: Long? = null
)
