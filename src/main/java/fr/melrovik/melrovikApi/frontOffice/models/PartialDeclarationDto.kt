package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

@Serializable(with = ValidateDeclarationBodyDtoSerializer::class)
sealed class PartialDeclarationDto {

    data class TypePartialCarDeclarationDto(val value: PartialCarDeclarationDto) : PartialDeclarationDto()

    data class TypePartialHouseDeclarationDto(val value: PartialHouseDeclarationDto) : PartialDeclarationDto()

    data class TypePartialMotorbikeDeclarationDto(val value: PartialMotorbikeDeclarationDto) : PartialDeclarationDto()

    data class TypePartialPhoneDeclarationDto(val value: PartialPhoneDeclarationDto) : PartialDeclarationDto()
}
