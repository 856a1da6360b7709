/*
 * A serializable data class holding a single string id, kept from code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ValidationRegularizationDto(
    var id: String,
)
