/*
 * Serializable validation reply with an optional code and message, each null when absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ValidateDeclarationResponseDto(
    var code: String? = null,
    var message: String? = null
)
