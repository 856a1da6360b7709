/*
 * Records whether a consent of a given type was accepted for one contract.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EContractConsentTypeSerializer

/**
 * All three fields are required, and the type field is encoded by its own custom serializer.
 */
@Keep @Serializable
data class ContractConsentDto (
    @Serializable(with = EContractConsentTypeSerializer::class)
    var type: EContractConsentType,
    var hasAccepted: Boolean,
    var contractId: String
)
