/*
 * Decoded upload reply; the JSON key "_id" fills id, and all four strings must be present.
 */
package fr.melrovik.app.commons.attachments.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UploadFileResponseBody(
    val encrypted: String,
    @SerialName("_id") val id: String,
    val name: String,
    val path: String,
)
