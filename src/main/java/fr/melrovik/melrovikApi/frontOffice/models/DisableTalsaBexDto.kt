/*
 * Serializable payload pairing a TalsaBexDto with a TalsaBexOptionsDto; neither has a default, so
 * both must be present.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DisableTalsaBexDto(
        var talsaBexData: TalsaBexDto,
        var options: TalsaBexOptionsDto
)
