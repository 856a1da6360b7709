/*
 * Wraps a single Boolean serialized under the JSON key isValid.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DefaultValidateDeclarationResponseDto(
    @SerialName("isValid")
    var isValid: Boolean,
)
