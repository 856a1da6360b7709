/*
 * Sealed wrapper that holds exactly one of three partial influence DTOs, with its JSON conversion
 * done by PhoneEstimateDtoInfluencesSerializer rather than generated code.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * Influence sur la tarification
 */
@Serializable(with = PhoneEstimateDtoInfluencesSerializer::class)
sealed class PhoneEstimateDtoInfluences  {
    data class TypePartialCarEstimateInfluenceDto (val value: PartialCarEstimateInfluenceDto) : PhoneEstimateDtoInfluences()
    data class TypePartialHouseEstimateInfluenceDto (val value: PartialHouseEstimateInfluenceDto) : PhoneEstimateDtoInfluences()
    data class TypePartialMotorbikeEstimateInfluenceDto (val value: PartialMotorbikeEstimateInfluenceDto) : PhoneEstimateDtoInfluences()
}
