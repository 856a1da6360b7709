package statistics

import app.data.statistics.StatisticsDataSource
import statistics2.StatisticsRepository

/**
 * Reads the user statistics from the statistics repository.
 */
class StatisticsDataSourceImpl(private val statisticsRepository: StatisticsRepository)  :
    StatisticsDataSource {
    override fun fetch() = statisticsRepository.getObservable()
}
