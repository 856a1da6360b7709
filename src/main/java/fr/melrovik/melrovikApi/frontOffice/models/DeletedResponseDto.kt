/*
 * Serializable payload carrying a single deleted flag; @Keep stops shrinkers from removing it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DeletedResponseDto(
        var deleted: Boolean
)
