/*
 * Serializable pairing of a contract identifier with the consent type it requires.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EContractConsentTypeSerializer

@Serializable
@Keep
data class ConsentRequiredDto(
    var contractId: String,
    @Serializable(with = EContractConsentTypeSerializer::class)
    var type: EContractConsentType
)
