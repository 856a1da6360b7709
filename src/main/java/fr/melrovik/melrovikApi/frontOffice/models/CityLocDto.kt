/*
 * Serializable location: a type string plus coordinates kept as strings.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CityLocDto (
    var type : String,
    var coordinates : List<String>
)
