/*
 * Serializable payload recording whether one contract consent type was accepted; the enum type is
 * written through its own serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EContractConsentTypeSerializer

@Serializable
@Keep
data class CreateContractConsentDto(
    @Serializable(with = EContractConsentTypeSerializer::class)
    var type : EContractConsentType,
    var hasAccepted : Boolean
)
