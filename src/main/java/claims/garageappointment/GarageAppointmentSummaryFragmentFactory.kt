/*
 * Builds the summary view model from the navigation, appointment time, garage and address. It then
 * creates the fragment through GarageAppointmentSummaryFragment.create, so the tracker, view model
 * and lifecycle owner are all set before the fragment is shown.
 */
package claims.garageappointment

import analytics.EventHandler
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import java.time.LocalDateTime

object GarageAppointmentSummaryFragmentFactory {
    fun createFragment(
        tracker: EventHandler,
        navigation: GarageAppointmentNavigation,
        dateTime: LocalDateTime,
        garage: Garage,
        address: Address2
    ): GarageAppointmentSummaryFragment {
        val summaryViewModel =
            GarageAppointmentSummaryViewModel(
                navigation = navigation,
                dateTime = dateTime,
                garage = garage,
                appointmentAddress = address
            )
        return GarageAppointmentSummaryFragment.create(tracker, summaryViewModel)
    }
}
