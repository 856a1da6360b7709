/*
 * Assembles the statistics screen by pairing a StatisticsItemsBuilder for the given description
 * with an OfflineChoicesViewModel that also takes the repository and the optional navigation
 * listener, then wraps it in an OfflineChoicesFragment with the tracker. Each call creates new
 * instances.
 */
package app.statistics

import analytics.EventHandler
import androidx.annotation.StringRes
import document.choice.TalneToListener
import torritec.OfflineChoicesFragment
import offline.choices.OfflineChoicesViewModel
import statistics2.StatisticsRepository

class StatisticsScreenFactory(
    private val statisticsRepository: StatisticsRepository,
    private val tracker: EventHandler
) {

    fun createStatisticsScreen(
        @StringRes description: Int,
        navigation: TalneToListener?
    ): OfflineChoicesFragment {
        val builder = StatisticsItemsBuilder(description)
        val viewModel = OfflineChoicesViewModel(navigation, statisticsRepository, builder)
        return OfflineChoicesFragment.create(
            viewModel,
            tracker
        )
    }
}
