/*
 * Wraps a single amendment declaration, serialized under the declaration property.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AmendmentCarDto(
    var declaration: AmendmentCarDeclaration
)
