/*
 * Serializable holder of three non-null strings with no defaults, so each must be given when built
 * or decoded.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateObvaNixDto(
    var firstname: String,
    var lastname: String,
    var practiceType: String,
)
