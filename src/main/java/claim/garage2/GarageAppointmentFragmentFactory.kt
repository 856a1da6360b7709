/*
 * Builds the fragment and its view model from a tracker, a navigation handler and a MitaTraGarage.
 */
package claim.garage2

import analytics.EventHandler
import claim.flow.MitaTraGarage

object GarageAppointmentFragmentFactory {
    fun createFragment(
        tracker: EventHandler,
        navigation: GarageAppointmentNavigation,
        mitaTraGarage: MitaTraGarage
    ): CDGarageAppointmentBookedBySomeoneElseFragment {
        val viewModel = GarageAppointmentViewModel(
            navigation,
            mitaTraGarage.garage ?: throw IllegalStateException("Garage is null")
        )
        return CDGarageAppointmentBookedBySomeoneElseFragment.create(tracker, viewModel)
    }
}
