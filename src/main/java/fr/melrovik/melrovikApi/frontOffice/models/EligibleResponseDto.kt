/*
 * Serializable response holding one eligibility flag, which has no default and so must be
 * supplied.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EligibleResponseDto (
    var eligible : Boolean
)
