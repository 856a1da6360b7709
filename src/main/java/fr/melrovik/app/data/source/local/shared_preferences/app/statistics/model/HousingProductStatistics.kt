/*
 * Serializable housing counters that default to 0, so fields missing from decoded data read as
 * zero.
 */
package fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HousingProductStatistics(
    val numberOfPartials: Int = 0,
    val numberOfQuotes: Int = 0,
    val numberOfResideContracts: Int = 0,
    val numberOfRentingContracts: Int = 0,
) {
    /**
     * Computed on each read and not serialized, since it has no backing field; 2 reside plus 3
     * renting gives 5.
     */
    val numberOfContracts
        get() = numberOfResideContracts + numberOfRentingContracts
}
