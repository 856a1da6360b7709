/*
 * Same shape as OptionsChoicesAutoDto but keyed by EOptionsChoicesKeysMrh, with the key and
 * current level each written by its own custom serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AdnOptionLevelSerializer
import serializers.OptionsChoicesKeysMrhSerializer

@Serializable
@Keep
data class OptionsChoicesMrhDto(
    @Serializable(with = OptionsChoicesKeysMrhSerializer::class) var key: EOptionsChoicesKeysMrh,
    @Serializable(with = AdnOptionLevelSerializer::class) var currentValue: EAdnOptionLevel,
    var possibleValues: List<VariabilityValueDto>
)
