/*
 * Search navigation contract plus a callback naming the view model being left.
 */
package app.navigation19

import app.vehicle.manual2.ManualVehicleBaseViewModel
import search2.SearchNavigator

interface FlowNavigationListener : SearchNavigator {
    fun onNavigateFrom(from: ManualVehicleBaseViewModel)
}
