/*
 * Serializable request body whose only field, an optional period, defaults to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RequestDalbenoPriceDto(
    var period: DalbenoPeriodDto? = null
)
