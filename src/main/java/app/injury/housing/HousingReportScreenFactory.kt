/*
 * Builds the housing report screen around a default view model that holds the given navigation,
 * which may be null, plus the tracker.
 */
package app.injury.housing

import analytics.EventHandler

object HousingReportScreenFactory {
    fun createScreen(
        tracker: EventHandler,
        navigation: HousingReportNavigation?,
    ): HousingReportScreen {
        val viewModel = DefaultHousingReportViewModel(navigation)

        return HousingReportScreen.create(viewModel, tracker)
    }
}
