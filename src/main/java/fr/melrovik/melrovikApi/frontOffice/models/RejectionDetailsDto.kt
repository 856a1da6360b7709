/*
 * Carries the reason for a rejection. The translated reason and the comment are optional, so
 * decoding input that lacks them leaves them null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName

@Keep
@kotlinx.serialization.Serializable
data class RejectionDetailsDto(
    @SerialName("reason")
    var reason: String,
    @SerialName("translatedReason")
    var translatedReason: String? = null,
    @SerialName("comment")
    var comment: String? = null,
)
