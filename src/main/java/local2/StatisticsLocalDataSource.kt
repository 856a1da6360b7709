package local2

import C90.O_2
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics

interface StatisticsLocalDataSource {
    /**
     * The callback maps the current Statistics to an optional replacement.
     */
    fun updateStatistics(updateCompletion: (Statistics) -> Statistics?)
    fun getStatistics(): Statistics?
    fun observeStatistics(): O_2<Statistics?>
    fun clear()
    fun replaceStatistics(statisticsToReplace: Statistics)
}
