/*
 * Wraps each of the four declaration DTOs in its own sealed variant, so one create-estimate
 * request field can carry any of them. JSON is handled by the custom serializer named on the
 * class.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

@Serializable(with = CreateEstimateDtoDeclarationSerializer::class)
sealed class CreateEstimateDeclarationDto {
    data class TypeCarDeclarationDto(val value: CarDeclarationDto) : CreateEstimateDeclarationDto()
    data class TypeHouseDeclarationDto(val value: HouseDeclarationDto) : CreateEstimateDeclarationDto()
    data class TypeMotorbikeDeclarationDto(val value: MotorbikeDeclarationDto) : CreateEstimateDeclarationDto()
    data class TypePhoneDeclarationDto(val value: PhoneDeclarationDto) : CreateEstimateDeclarationDto()
}
