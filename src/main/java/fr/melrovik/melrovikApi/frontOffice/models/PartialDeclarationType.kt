package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The custom serializer handles every variant. The wrappers below have no serializer of their own.
 */
@Serializable(with = ValidateDeclarationBodyDtoV2DeclarationSerializer::class)
sealed class PartialDeclarationType {
    data class TypePartialCarDeclarationDto(val value: PartialCarDeclarationDto) : PartialDeclarationType()
    data class TypePartialMotorbikeDeclarationDto(val value: PartialMotorbikeDeclarationDto) : PartialDeclarationType()
    data class TypePartialHouseDeclarationDto(val value: PartialHouseDeclarationDto) : PartialDeclarationType()
    data class TypePartialPhoneDeclarationDto(val value: PartialPhoneDeclarationDto) : PartialDeclarationType()

}
