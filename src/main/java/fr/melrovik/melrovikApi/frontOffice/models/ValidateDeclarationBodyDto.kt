/*
 * Request body wrapping one partial declaration, which a dedicated serializer encodes and decodes.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ValidateDeclarationBodyDto(
    @Serializable(with = ValidateDeclarationBodyDtoSerializer::class)
    var declaration: PartialDeclarationDto
)
