/*
 * Defines Statistics storage where updateStatistics applies a function to the current value, which
 * is also readable and observable as a nullable StateFlow.
 */
package local2

import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import kotlinx.coroutines.flow.StateFlow

interface StatisticsLocalDataSource {

    fun updateStatistics(updateCompletion: (statistics: Statistics) -> Statistics)

    fun getStatistics(): Statistics?

    fun observeStatistics(): StateFlow<Statistics?>

    fun clear()

    fun replaceStatistics(statisticsToReplace: Statistics)
}
