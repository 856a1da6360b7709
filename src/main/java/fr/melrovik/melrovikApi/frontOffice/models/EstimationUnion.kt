/*
 * Sealed wrapper holding one of four estimation DTOs; EstimationUnionSerializer selects the
 * variant by which DTO the JSON decodes into, and writes only the wrapped DTO.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

@Serializable(with = EstimationUnionSerializer::class)
sealed class EstimationUnion {
    companion object

    data class HouseEstimationVariant(val value: HouseEstimationDto) : EstimationUnion() {
        /**
         * Uses a Type prefix, e.g. TypeHouseEstimationDto(value=...), instead of the default
         * data-class name.
         */
        override fun toString(): String = "TypeHouseEstimationDto(value=$value)"
    }

    data class CarEstimationVariant(val value: CarEstimationDto) : EstimationUnion() {
        override fun toString(): String = "TypeCarEstimationDto(value=$value)"
    }

    data class EstimationVariant(val value: EstimationDto) : EstimationUnion() {
        override fun toString(): String = "TypeEstimationDto(value=$value)"
    }

    data class MotorbikeEstimationVariant(val value: MotorbikeEstimationDto) : EstimationUnion() {
        override fun toString(): String = "TypeMotorbikeEstimationDto(value=$value)"
    }
}
