/*
 * Serializable group of three optional integers, moto, auto and immo, each null unless set.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InfluencesDto(
    var moto: Int? = null,
    var auto: Int? = null,
    var immo: Int? = null,
)
