/*
 * Serializable town record with a required _id; the separate id field is optional and decodes as
 * null when it is missing.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LegacyTownDto(
    var _id: String,
    var influences: Int,
    var town: String,
    var zipCode: String,
    var addressId: String,
    var id: String? = null,
)
