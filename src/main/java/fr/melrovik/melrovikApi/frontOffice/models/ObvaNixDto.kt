/*
 * Carries one record of eight string fields, serializable with kotlinx.serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the eight keys is missing.
 */
@Keep
@Serializable
data class ObvaNixDto(
    var _id: String,
    var userKey: String,
    var contractId: String,
    var firstname: String,
    var lastname: String,
    var practiceType: String,
    var createdAt: String,
    var updatedAt: String,
)
