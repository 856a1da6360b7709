/*
 * Serializable business partner record whose timestamps are kept as strings.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
@Keep
data class BusinessPartnerDto (
    var _id : String,
    var businessPartnerName : String,
    var createdAt: String,
    var updatedAt: String,
)
