/*
 * Holds a first name, last name and birth date, all as plain strings, in a kotlinx-serializable
 * data class that @Keep protects from shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreatorDataDto(
    var firstName: String,
    var lastName: String,
    var birthDate: String,
)
