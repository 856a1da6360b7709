package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

// One of the supported declaration kinds, (de)serialized by a custom serializer
@Serializable(RequestPriceV5DtoDeclarationSerializer::class)
sealed class Declaration {
    /**
     * These wrappers carry no serializer of their own, so a new subtype must also be handled in
     * RequestPriceV5DtoDeclarationSerializer.
     */
    data class PhoneDeclaration(val value: PhoneDeclarationDto) : Declaration()
    data class HouseDeclaration(val value: HouseDeclarationDto) : Declaration()
    data class MotorbikeDeclaration(val value: MotorbikeDeclarationDto) : Declaration()
    data class CarDeclaration(val value: CarDeclarationV5Dto) : Declaration()
}
