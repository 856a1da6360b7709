/*
 * Serializable town record holding a name, a postal code, an InfluencesDto and two identifiers, of
 * which only id is optional.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TownDto(
    var _id: String,
    var influences : InfluencesDto,
    var town: String,
    var zipCode : String,
    var id : String? = null
)
