/*
 * Holds three claim counters, each defaulting to zero, so a field that is missing when the data is
 * deserialised comes back as zero.
 */
package fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ClaimStatistics(
    val numberOfClaims: Int = 0,
    val numberOfActivesClaims: Int = 0,
    val numberOfClaimsWithPendingActions: Int = 0
)
