/*
 * Builds the service place selection screen by wrapping the available places and optional search
 * address in a context, creating the view model with the navigation listener, and then creating
 * the fragment through its create factory.
 */
package claim.garage4

import analytics.EventHandler
import app.address.form.Address as Address2

object PlaceFragmentProvider {
    /**
     * Creates the service place selection fragment.
     */
    fun createFragment(
        tracker: EventHandler,
        availablePlaces: List<ServicePlace>,
        searchAddress: Address2?,
        navigation: ClaimGarageListener
    ) : ClaimGarageAppointmentServicePlaceFragment {
        // searchAddress may be null, and the places list is passed through as given.
        val context = ClaimGarageAppointmentServicePlaceContext(availablePlaces,searchAddress)

        val viewModel = ClaimGarageAppointmentServicePlaceViewModel(
            context = context,
            navigation = navigation
        )


        // Create fragment
        return ClaimGarageAppointmentServicePlaceFragment.create(
            viewModel = viewModel,
            tracker = tracker
        )
    }
}
