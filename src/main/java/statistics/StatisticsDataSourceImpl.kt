package statistics

import statistics2.StatisticsRepository

/**
 * Declares no members of its own, so every StatisticsDataSource member must come from the
 * interface.
 */
class StatisticsDataSourceImpl(private val statisticsRepository: StatisticsRepository)  :
    StatisticsDataSource
