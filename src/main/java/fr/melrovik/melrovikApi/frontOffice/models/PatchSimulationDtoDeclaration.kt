/*
 * Declaration payload holding one of four partial declaration DTOs (car, house, motorbike or
 * phone), each wrapped in its own subtype. PatchSimulationDtoDeclarationSerializer writes and
 * reads it as the bare wrapped object, with no type tag.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PatchSimulationDtoDeclarationSerializer::class)
sealed class PatchSimulationDtoDeclaration {
    data class TypePartialCarDeclarationDto(val `value`: PartialCarDeclarationDto) : PatchSimulationDtoDeclaration()
    data class TypePartialHouseDeclarationDto(val `value`: PartialHouseDeclarationDto) : PatchSimulationDtoDeclaration()
    data class TypePartialMotorbikeDeclarationDto(val `value`: PartialMotorbikeDeclarationDto) :
            PatchSimulationDtoDeclaration()
    data class TypePartialPhoneDeclarationDto(val `value`: PartialPhoneDeclarationDto) : PatchSimulationDtoDeclaration()

}
