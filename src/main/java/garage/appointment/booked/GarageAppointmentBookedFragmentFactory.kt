/*
 * Builds the booked-appointment fragment from the claim flow's garage data. It creates the view
 * model first, then the fragment that attaches to it.
 */
package garage.appointment.booked

import analytics.EventHandler
import claim.flow.MitaTraGarage

internal object GarageAppointmentBookedFragmentFactory {
    fun create(
        tracker: EventHandler,
        navigation: GarageAppointmentBookedNavigation,
        mitaTraGarage: MitaTraGarage,
    ): GarageAppointmentBookedFragment {
        val viewModel = GarageAppointmentBookedViewModel(
            navigation = navigation,
            garageAppointment = checkNotNull(mitaTraGarage.garageAppointment) { "Garage appointment is null" },
            garage = checkNotNull(mitaTraGarage.garage) { "Garage is null" },
            appointmentAddress = checkNotNull(mitaTraGarage.appointmentAddress) { "Appointment address is null" }
        )
        return GarageAppointmentBookedFragment.newInstance(tracker, viewModel)
    }
}
