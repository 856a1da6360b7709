package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * Variables influençant sur la tarification
 */
@Serializable(with = RequestPriceDtoVariabilitiesInnerSerializer::class)
sealed class RequestPriceDtoVariability  {
    /**
     * Encoding and decoding go through RequestPriceDtoVariabilitiesInnerSerializer, as named in
     * the annotation, not a serializer named after this class.
     */
    data class TypeCarVariabilityDto (val value: CarVariabilityDto) : RequestPriceDtoVariability()
    data class TypeHouseVariabilityDto (val value: HouseVariabilityDto) : RequestPriceDtoVariability()
    data class TypeMotorbikeVariabilityDto (val value: MotorbikeVariabilityDto) : RequestPriceDtoVariability()
}
