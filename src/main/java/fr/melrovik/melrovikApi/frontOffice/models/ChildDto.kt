/*
 * Serializable child record holding names and birthdate as strings, kept from code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ChildDto(
    var firstname: String,
    var lastname: String,
    var birthdate: String
)
