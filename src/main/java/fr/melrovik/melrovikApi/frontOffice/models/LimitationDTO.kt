/*
 * Pairs a limitation type with a free-form string value for kotlinx serialization. The type is
 * encoded and decoded through AssistanceCapabilityLimitationTypeSerializer rather than its default
 * serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AssistanceCapabilityLimitationTypeSerializer

@Serializable
@Keep
data class LimitationDTO(
    @Serializable(with = AssistanceCapabilityLimitationTypeSerializer::class)
    var type: EAssistanceCapabilityLimitationType,
    var value: String,
)
