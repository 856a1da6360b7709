/*
 * Carries one warranty keyed by an enum through ContractWarrantySerializer, with amounts kept as
 * optional strings.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ContractWarrantySerializer

/**
 * Only id is required when decoding; every other field defaults to null.
 */
@Keep
@Serializable
data class WarrantyDto(
    @Serializable(with = ContractWarrantySerializer::class) var id: EContractWarranty,
    var riskCarrier: String? = null,
    var price: String? = null,
    var deductible: String? = null,
    var cap: String? = null,
    var estimatedAmount: String? = null,
    var paidAmount: String? = null,
)
