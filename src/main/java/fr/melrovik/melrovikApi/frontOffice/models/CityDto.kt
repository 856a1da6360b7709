/*
 * Serializable city record with mutable fields, nesting a CityLocDto under loc; @Keep stops code
 * shrinking from removing it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CityDto(
    var _id : String,
    var name : String,
    var weight : Int,
    var zipcode : String,
    var insee : String,
    var loc : CityLocDto,
    var slug : String
)
