package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Wraps one partial estimate per product type. Encoding and decoding go through
 * PatchSimulationDtoPartialEstimateSerializer, and the JSON carries no type tag.
 */
@Serializable(with = PatchSimulationDtoPartialEstimateSerializer::class)
sealed class PatchSimulationDtoPartialEstimate {
    data class TypePartialCarEstimateDto(val `value`: PartialCarEstimateDto) : PatchSimulationDtoPartialEstimate()
    data class TypePartialHouseEstimateDto(val `value`: PartialHouseEstimateDto) : PatchSimulationDtoPartialEstimate()
    data class TypePartialMotorbikeEstimateDto(val `value`: PartialMotorbikeEstimateDto) :
            PatchSimulationDtoPartialEstimate()
    data class TypePartialPhoneEstimateDto(val `value`: PartialPhoneEstimateDto) : PatchSimulationDtoPartialEstimate()

}
