/*
 * Closed set of partial declaration kinds (car, motorbike, house or phone), each variant wrapping
 * its matching partial DTO.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through the named custom serializer; the variants carry no
 * serialization annotation of their own.
 */
@Serializable(with = ValidateDeclarationBodyDtoV2DeclarationSerializer::class)
sealed class PartialDeclarationType {
    data class CarDeclaration(val value: PartialCarDeclarationDto) : PartialDeclarationType()
    data class MotorbikeDeclaration(val value: PartialMotorbikeDeclarationDto) : PartialDeclarationType()
    data class HouseDeclaration(val value: PartialHouseDeclarationDto) : PartialDeclarationType()
    data class PhoneDeclaration(val value: PartialPhoneDeclarationDto) : PartialDeclarationType()

}
