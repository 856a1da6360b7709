/*
 * Bundles a variability code with its auto option choices for serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EVariabilityCodeSerializer

@Keep
@Serializable
data class FormulaChoicesAutoDto(
    @Serializable(with = EVariabilityCodeSerializer::class)
    var code: EVariabilityCode,
    var options: List<OptionsChoicesAutoDto>
)
