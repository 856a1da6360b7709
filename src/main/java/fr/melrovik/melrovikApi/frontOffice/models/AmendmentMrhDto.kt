/*
 * Serializable request body pairing a declaration with optional house options, which default to
 * null so a payload may leave them out.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AmendmentMrhDto(
    var declaration: AmendmentMrhDeclarationDto,
    var options: HouseOptionsDto? = null
)
