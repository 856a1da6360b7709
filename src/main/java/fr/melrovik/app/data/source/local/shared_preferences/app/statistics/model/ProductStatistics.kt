/*
 * Serializable product counters defaulting to 0, storing one contract total rather than a split by
 * contract kind.
 */
package fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProductStatistics(
    val numberOfPartials: Int = 0,
    val numberOfQuotes: Int = 0,
    val numberOfContracts: Int = 0,
)
