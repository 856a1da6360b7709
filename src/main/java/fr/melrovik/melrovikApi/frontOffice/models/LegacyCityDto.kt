/*
 * Serializable holder for a city record with its name, weight, zipcode and optional secondary id.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LegacyCityDto(
  var _id: String,
  var name: String,
  var weight: Int,
  var zipcode: String,
  var id: String? = null,
)
