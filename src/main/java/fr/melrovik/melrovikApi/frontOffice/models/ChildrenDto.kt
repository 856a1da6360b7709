/*
 * Same three string fields as ChildDto, but the constructor takes birthdate first.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ChildrenDto(
    var birthdate: String,
    var firstname: String,
    var lastname: String,
)
