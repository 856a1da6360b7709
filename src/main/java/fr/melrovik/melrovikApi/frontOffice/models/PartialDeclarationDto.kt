/*
 * Sealed union of partial car, house, motorbike or phone declarations, with one wrapped DTO per
 * case.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * Serialization is delegated to ValidateDeclarationBodyDtoSerializer, and the four case classes
 * have no serializer of their own.
 */
@Serializable(with = ValidateDeclarationBodyDtoSerializer::class)
sealed class PartialDeclarationDto {

    data class CarDeclarationCase(val value: PartialCarDeclarationDto) : PartialDeclarationDto()

    data class HouseDeclarationCase(val value: PartialHouseDeclarationDto) : PartialDeclarationDto()

    data class MotorbikeDeclarationCase(val value: PartialMotorbikeDeclarationDto) : PartialDeclarationDto()

    data class PhoneDeclarationCase(val value: PartialPhoneDeclarationDto) : PartialDeclarationDto()
}
