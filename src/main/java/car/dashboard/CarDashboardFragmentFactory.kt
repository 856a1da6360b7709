/*
 * Builds a dashboard fragment together with its view model, passing the ids, repository and
 * navigation through; the map key and partnership flag keep the view model's defaults.
 */
package car.dashboard

import analytics.EventHandler
import app.repository.RallaRexRepository

object CarDashboardFragmentFactory {

    fun createFragment(
        tracker: EventHandler,
        navigation: DashboardNavigation,
        rallaRexRepository: RallaRexRepository,
        goodId: String,
        vehicleId: String
    ): CarDashboardFragment =
        CarDashboardFragment.create(
            tracker,
            CarDashboardViewModel(
                goodId = goodId,
                vehicleId = vehicleId,
                rallaRexRepository = rallaRexRepository,
                navigation = navigation
            )
        )

}
