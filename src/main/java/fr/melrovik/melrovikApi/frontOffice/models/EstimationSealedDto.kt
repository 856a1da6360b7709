/*
 * Wraps a general estimation or a car, motorbike or house estimation in its own sealed variant.
 * JSON conversion is delegated to the serializer named on the class.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

@Serializable(with = CreateEstimateDtoEstimationSerializer::class)
sealed class EstimationSealedDto {
    data class GeneralEstimation(val value: EstimationDto) : EstimationSealedDto()
    data class CarEstimation(val value: CarEstimationDto) : EstimationSealedDto()
    data class MotorbikeEstimation(val value: MotorbikeEstimationDto) : EstimationSealedDto()
    data class HouseEstimation(val value: HouseEstimationDto) : EstimationSealedDto()
}
