/*
 * Carries one option choice: its key, its current level and the list of values the option may
 * take.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AdnOptionLevelSerializer
import serializers.OptionsChoicesKeysAutoSerializer

/**
 * The key and currentValue are encoded by the named custom serializers rather than by the default
 * enum encoding.
 */
@Serializable
@Keep
data class OptionsChoicesAutoDto(
    @Serializable(with = OptionsChoicesKeysAutoSerializer::class) var key: EOptionsChoicesKeysAuto,
    @Serializable(with = AdnOptionLevelSerializer::class) var currentValue: EAdnOptionLevel,
    var possibleValues: List<VariabilityValueDto>
)
