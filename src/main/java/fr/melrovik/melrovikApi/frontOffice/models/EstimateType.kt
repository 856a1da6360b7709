package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * All encoding and decoding goes through EstimateTypeSerializer; the wrapper subclasses have no
 * serializers of their own.
 */
@Serializable(with = EstimateTypeSerializer::class)
sealed class EstimateType {
    data class TypePhoneEstimateDto(val value: PhoneEstimateDto) : EstimateType()
    data class TypeCarEstimateDto(val value: CarEstimateDto) : EstimateType()
    data class TypeHouseEstimateDto(val value: HouseEstimateDto) : EstimateType()
    data class TypeMotorbikeEstimateDto(val value: MotorbikeEstimateDto) : EstimateType()

    companion object
}
