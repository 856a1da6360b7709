/*
 * Bundles a variability code with its Mrh option choices for serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EVariabilityCodeSerializer

/**
 * The code value is converted through EVariabilityCodeSerializer.
 */
@Keep
@Serializable
data class FormulaChoicesMrhDto(
    @Serializable(with = EVariabilityCodeSerializer::class)
    var code: EVariabilityCode,
    var options: List<OptionsChoicesMrhDto>
)
