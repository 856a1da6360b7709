/*
 * Pairs an id with a label; neither field has a default, so decoding requires both.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MakeDto(
    var id: String,
    var label: String
)
