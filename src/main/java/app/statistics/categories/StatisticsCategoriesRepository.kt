/*
 * Derives appointment categories from stored statistics, using the defaults from orDefault when
 * none are stored, and always reports success.
 */
package app.statistics.categories

import app.statistics.extensions.orDefault
import appointment2.AppointmentType
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import statistics2.StatisticsRepository

class StatisticsCategoriesRepository(private val statisticsRepository: StatisticsRepository) :
    StatisticsCategorySource {

    /**
     * Business always comes first; Claim is added only for a positive claim count, so a count of 0
     * gives just [Business] and 3 gives [Business, Claim].
     */
    private fun buildCategories(statistics: Statistics): List<AppointmentType> {
        val categories = mutableListOf<AppointmentType>()

        categories.add(AppointmentType.Business)

        if (statistics.claims.numberOfClaims > 0) {
            categories.add(AppointmentType.Claim)
        }
        return categories
    }

    override suspend fun getCategories(): Result<List<AppointmentType>> {
        val statisticsOrDefault = statisticsRepository.get().orDefault()
        return Result.success(buildCategories(statisticsOrDefault))
    }
}
