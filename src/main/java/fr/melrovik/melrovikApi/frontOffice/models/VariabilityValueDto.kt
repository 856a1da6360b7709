/*
 * Serializable value with a level, a label and an amount held as text.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class VariabilityValueDto(
    var level: EAdnOptionLevel,
    var amount: String,
    var label: String,
)
