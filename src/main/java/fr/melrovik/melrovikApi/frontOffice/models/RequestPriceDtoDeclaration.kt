/*
 * Sealed wrapper for one of four declaration DTOs (car, house, motorbike, phone).
 * RequestPriceDtoDeclarationSerializer picks the variant when decoding and unwraps it when
 * encoding.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * déclaration du bien à traiter
 */
@Serializable(with = RequestPriceDtoDeclarationSerializer::class)
sealed class RequestPriceDtoDeclaration  {
    data class TypeCarDeclarationDto (val value: CarDeclarationDto) : RequestPriceDtoDeclaration()
    data class TypeHouseDeclarationDto (val value: HouseDeclarationDto) : RequestPriceDtoDeclaration()
    data class TypeMotorbikeDeclarationDto (val value: MotorbikeDeclarationDto) : RequestPriceDtoDeclaration()
    data class TypePhoneDeclarationDto (val value: PhoneDeclarationDto) : RequestPriceDtoDeclaration()
}
