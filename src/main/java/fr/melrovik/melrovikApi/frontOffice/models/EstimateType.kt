package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * All encoding and decoding goes through RequestPriceSimulationsResponseSerializer; the wrapper subclasses have no
 * serializers of their own.
 */
@Serializable(with = RequestPriceSimulationsResponseSerializer::class)
sealed class EstimateType {
    data class PhoneEstimateType(val value: PhoneEstimateDto) : EstimateType()
    data class CarEstimateType(val value: CarEstimateDto) : EstimateType()
    data class HouseEstimateType(val value: HouseEstimateDto) : EstimateType()
    data class MotorbikeEstimateType(val value: MotorbikeEstimateDto) : EstimateType()

    companion object
}
