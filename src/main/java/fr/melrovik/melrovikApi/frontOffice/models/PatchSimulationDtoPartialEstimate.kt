package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Wraps one partial estimate per product type. Encoding and decoding go through
 * PatchSimulationSimulationsResponseSerializer, and the JSON carries no type tag.
 */
@Serializable(with = PatchSimulationSimulationsResponseSerializer::class)
sealed class PatchSimulationDtoPartialEstimate {
    data class PartialCarEstimateVariant(val `value`: PartialCarEstimateDto) : PatchSimulationDtoPartialEstimate()
    data class PartialHouseEstimateVariant(val `value`: PartialHouseEstimateDto) : PatchSimulationDtoPartialEstimate()
    data class PartialMotorbikeEstimateVariant(val `value`: PartialMotorbikeEstimateDto) :
            PatchSimulationDtoPartialEstimate()
    data class PartialPhoneEstimateVariant(val `value`: PartialPhoneEstimateDto) : PatchSimulationDtoPartialEstimate()

}
