/*
 * Estimation payload holding one of four DTOs (car, general, house or motorbike), each in its own
 * subtype. PatchSimulationDtoEstimationSerializer writes and reads it as the bare wrapped object.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PatchSimulationDtoEstimationSerializer::class)
sealed class PatchSimulationDtoEstimation {
    data class TypeCarEstimationDto(val `value`: CarEstimationDto) : PatchSimulationDtoEstimation()
    data class TypeEstimationDto(val `value`: EstimationDto) : PatchSimulationDtoEstimation()
    data class TypeHouseEstimationDto(val `value`: HouseEstimationDto) : PatchSimulationDtoEstimation()
    data class TypeMotorbikeEstimationDto(val `value`: MotorbikeEstimationDto) : PatchSimulationDtoEstimation()

}
