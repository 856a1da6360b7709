/*
 * Builds the inspection detail screen for one good id by creating its view model from the
 * repository and passing the navigation and event tracker straight through to the fragment.
 */
package app.assistance.ui2

import analytics.EventHandler
import app.repository.RallaRexRepository

object InspectionDetailFactory {
    fun create(
        navigation: InspectionDetailNavigation,
        tracker: EventHandler,
        rallaRexRepository: RallaRexRepository,
        goodId: String
    ): InspectionDetailFragment {
        return InspectionDetailFragment.newInstance(
            navigation = navigation,
            tracker = tracker,
            viewModel = InspectionDetailViewModel(
                goodId = goodId,
                rallaRexRepository = rallaRexRepository
            )
        )
    }
}
