/*
 * Holds a disaster case contract's details for kotlinx serialization, converting the type and
 * status enums through custom serializers.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseContractStatusSerializer
import serializers.DisasterCaseContractTypeSerializer

/**
 * Id, type, product, reference and warranties have no defaults, so decoding fails without them,
 * while status, subscriptionDate and registrationNumber default to null when absent.
 */
@Serializable
@Keep
data class DisasterCaseContractDetailsDto(
    var id : String,
    @Serializable(with = DisasterCaseContractTypeSerializer::class)
    var type : EDisasterCaseContractType, // Obligatoire
    var product : String, // Obligatoire
    var reference : String, // Obligatoire
    var warranties : List<ContractWarrantyDto>,
    @Serializable(with = DisasterCaseContractStatusSerializer::class)
    var status : EDisasterCaseContractStatus? = null,
    var subscriptionDate : String? = null,
    var registrationNumber : String? = null,
)
