/*
 * Serializable reply carrying one boolean flag; @Keep shields it from code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UpdatedResponseDto(
    var updated: Boolean
)
