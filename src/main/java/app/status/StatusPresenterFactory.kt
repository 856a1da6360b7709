/*
 * Creates unavailability fragments for two cases, an unavailable service and a blocked app
 * version. Each call builds a new view model from the matching kind, the statistics repository and
 * the navigation listener. It then passes that view model with the tracker to the fragment's
 * factory.
 */
package app.status

import app.claims.callbacks.NordaZaListener
import app.promo.UnavailabilityFragment
import app.views.unavailability.UnavailabilityViewModel
import analytics.EventHandler
import statistics2.StatisticsRepository
import unavailability.UnavailabilityKind

object StatusPresenterFactory {

    fun createUnavailable(
        statisticsRepository: StatisticsRepository,
        navigation : NordaZaListener,
        tracker : EventHandler,
    ): UnavailabilityFragment {

        val viewModel = UnavailabilityViewModel(
            UnavailabilityKind.UnavailableService,
            statisticsRepository,
            navigation
        )
        return UnavailabilityFragment.newInstance(viewModel, tracker)
    }

    /**
     * Unlike the unavailable-service case, the navigation listener may be null here.
     */
    fun createBlockedVersion(
        statisticsRepository: StatisticsRepository,
        navigation : NordaZaListener?,
        tracker : EventHandler,
    ): UnavailabilityFragment {

        val viewModel = UnavailabilityViewModel(
            UnavailabilityKind.BlockedVersion,
            statisticsRepository,
            navigation
        )
        return UnavailabilityFragment.newInstance(viewModel, tracker)
    }

}
