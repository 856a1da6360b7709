/*
 * Wraps the service list in a context and builds a ServicesViewModel from it and the listener. It
 * then hands that view model, along with the tracker, to the fragment's create().
 */
package claim.garage3

import analytics.EventHandler

object GarageServiceFragmentFactory {
    fun createFragment(
        tracker: EventHandler,
        availableServices: List<GarageAppointmentService>,
        navigation: GarageServiceListener
    ): ClaimGarageAppointmentServiceGarageFragment {
        val context = ClaimGarageAppointmentServiceGarageContext(
            availableServices = availableServices
        )
        val viewModel = ServicesViewModel(context, navigation)
        return ClaimGarageAppointmentServiceGarageFragment.create(viewModel, tracker)
    }
}
