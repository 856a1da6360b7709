/*
 * Carries a warranty type with an optional numeric deductible and cap, encoded via
 * kotlinx.serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ContractWarrantyTypeSerializer

/**
 * Both amounts default to null, so either may be absent from the input.
 */
@Keep
@Serializable
data class WarrantyDetailDto(
    @Serializable(with = ContractWarrantyTypeSerializer::class) var warrantyType: EContractWarrantyType,
    var deductible: Double? = null,
    var cap: Double? = null,
)
