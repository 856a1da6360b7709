package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * Each variant wraps one estimation DTO in `value`; which variant is built is left to the
 * serializer named here.
 */
@Serializable(with = CreateEstimateDtoEstimationSerializer::class)
sealed class EstimationSealedDto {
    data class TypeEstimationDto(val value: EstimationDto) : EstimationSealedDto()
    data class TypeCarEstimationDto(val value: CarEstimationDto) : EstimationSealedDto()
    data class TypeMotorbikeEstimationDto(val value: MotorbikeEstimationDto) : EstimationSealedDto()
    data class TypeHouseEstimationDto(val value: HouseEstimationDto) : EstimationSealedDto()
}
