/*
 * Builds the vehicle-selection screen. A CCVehiclesViewModel is created with the repository and
 * the navigation listener, then wrapped with the tracker in a VehiclesFragment. Each call builds a
 * new view model.
 */
package app.claims.rallarex

import cc.vehicles.CCVehiclesViewModel
import claim.vehicle.VehicleSelectionListener
import app.repository.RallaRexRepository
import analytics.EventHandler
import app.vehicles.VehiclesFragment

object RallaRexScreenFactory {
    fun create(
        navigation: VehicleSelectionListener,
        rallaRexRepository: RallaRexRepository,
        tracker: EventHandler
    ): VehiclesFragment {
        return VehiclesFragment.create(
            CCVehiclesViewModel(rallaRexRepository = rallaRexRepository, navigation = navigation),
            tracker
        )
    }
}
