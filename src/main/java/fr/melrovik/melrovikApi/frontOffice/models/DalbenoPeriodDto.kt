/*
 * Serializable time span with Long start and end values; a missing state decodes as null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DalbenoPeriodDto(
    var startDate: Long,
    var endDate: Long,
    var state: EPeriodState? = null
)
