/*
 * Holds activation and deactivation counts, the last date of each and the total deactivation time
 * as a kotlinx-serializable record.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset can be omitted.
 */
@Serializable
@Keep
data class TalsaBexHistoryDto(
    var nbOfActivations: Int? = null,
    var nbOfdesactivations: Int? = null,
    var lastDesactivationDate: Long? = null,
    var lastActivationDate: Long? = null,
    var totalDesactivationTime: Int? = null,
)
