/*
 * Serializable status holding the maximum period and day counts, the counts still left, two Long
 * timestamps and the list of periods.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DalbenoStatusDto(
    var maxPeriods: Int,
    var maxDays: Int,
    var resetDate: Long,
    var lastUpdate: Long,
    var numberOfPeriodsLeft: Int,
    var numberOfDaysLeft: Int,
    var periods: List<DalbenoPeriodDto>,
    var isWinterizable: Boolean? = null
)
