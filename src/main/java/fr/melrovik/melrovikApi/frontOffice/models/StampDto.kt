/*
 * Serializable holder for one date, kept as an unparsed string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StampDto(

    var date: String,

    )
