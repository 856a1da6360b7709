/*
 * Builds the garage-details screen for one place by chaining a remote data source over the places
 * API, a repository over that source, and a view model bound to the place id and the contact
 * listener. A fragment is then created with that view model and the tracker. Each call builds a
 * new chain.
 */
package app.places2

import analytics.EventHandler
import app.di2.PlacesApi
import app.garage2.ContactActionListener
import app.garage2.GarageDetailsFragment
import garage.details2.GarageDetailsViewModel
import garage.details.data.GarageDetailsRepository
import garage4.GarageDetailsRemoteDataSource

object PlaceDetailsFactory {
    fun create(
        placeId: String,
        googlePlacesEndpoint: PlacesApi,
        tracker: EventHandler,
        navigation: ContactActionListener,
    ): GarageDetailsFragment {
        val dataSource = GarageDetailsRemoteDataSource(googlePlacesEndpoint = googlePlacesEndpoint)
        val dataRepository = GarageDetailsRepository(remote = dataSource)
        val viewModel = GarageDetailsViewModel(
            placeId = placeId,
            repository = dataRepository,
            navigation = navigation,
        )

        // The view model is created here and passed into the fragment rather than built by the
        // fragment.
        return GarageDetailsFragment.newInstance(
            tracker = tracker,
            viewModel = viewModel
        )
    }
}
