/*
 * Serializable pair of a country code and a city, marked @Keep so code shrinking keeps the class.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BirthPlaceInformationDto(
    var countryCode: String,
    var city: String
)
