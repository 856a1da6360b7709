/*
 * Describes one assistance capability and whether it is available. The key goes through
 * AssistanceCapabilitySerializer, and value and limitations default to null, so decoded input may
 * leave them out.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AssistanceCapabilitySerializer

@Keep
@Serializable
data class CapabilityDTO(
    @Serializable(with = AssistanceCapabilitySerializer::class) var key: EAssistanceCapability,
    var isAvailable: Boolean,
    var value: String? = null,
    var limitations: List<LimitationDTO>? = null
)
