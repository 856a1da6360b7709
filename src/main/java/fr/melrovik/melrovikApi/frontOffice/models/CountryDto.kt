/*
 * Holds a country's id, name, alpha2 and alpha3 strings as a serializable record.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No property has a default, so deserialization needs all four keys.
 */
@Serializable
@Keep
data class CountryDto(
    var id: Int,
    var name: String,
    var alpha2: String,
    var alpha3: String
)
