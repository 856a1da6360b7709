/*
 * Holds an optional year count that defaults to null, so decoding still succeeds when the field is
 * absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MaxBonusExperienceDto(
    var numberOfYearWithMaxBonus: Int? = null
)
