/*
 * Sealed wrapper for one of the car, house or motorbike variability DTOs, serialized through
 * RequestPriceDtoVariabilitiesInnerSerializer instead of generated code.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * Variables influençant sur la tarification
 */
@Serializable(with = RequestPriceDtoVariabilitiesInnerSerializer::class)
sealed class RequestPriceDtoVariability  {
    data class CarVariability (val value: CarVariabilityDto) : RequestPriceDtoVariability()
    data class HouseVariability (val value: HouseVariabilityDto) : RequestPriceDtoVariability()
    data class MotorbikeVariability (val value: MotorbikeVariabilityDto) : RequestPriceDtoVariability()
}
