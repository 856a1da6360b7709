/*
 * Holds one partner demand with its quote, secret key, request flag and string timestamps.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PartnerDemandDto(
    var _id: String,
    var demand: String,
    var quote: String,
    var secretKey: String,
    var isRequested: Boolean,
    var createdAt: String,
    var updatedAt: String
)
