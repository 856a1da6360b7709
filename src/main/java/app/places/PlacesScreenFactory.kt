/*
 * Builds the garage results screen. A view model wraps a location repository, which reads from a
 * remote data source built from the location manager, the places endpoint and the cities API of
 * the client's transport. The fragment then receives the tracker, that view model and the
 * navigation.
 */
package app.places

import android.location.LocationManager
import analytics.EventHandler
import app.di2.PlacesApi
import app.garage.data2.GarageSearchOrigin
import app.garage.search3.GarageSearchRemoteDataSource
import app.location2.LocationRepositoryImpl
import app.network.client.AlohomoraClientHolder
import app.garage.selection.GarageResultsViewModel as GarageResultsViewModel
import garage.results.GarageResultsFragment
import garage.results.GarageResultsNavigation

object PlacesScreenFactory {
    fun createScreen(
        source: GarageSearchOrigin,
        melrovikApi: AlohomoraClientHolder,
        locationManager: LocationManager?,
        googlePlacesEndpoint: PlacesApi,
        tracker: EventHandler,
        navigation: GarageResultsNavigation?,
    ): GarageResultsFragment {
        // Each call builds a new view model and data-source chain, so screens made by separate
        // calls share no state through this factory. The location manager may be null and is
        // passed on as it is.
        val viewModel =
            GarageResultsViewModel(
                source,
                LocationRepositoryImpl(
                    GarageSearchRemoteDataSource(
                        locationManager,
                        googlePlacesEndpoint,
                        melrovikApi.transport.citiesApi(),
                    ),
                ),
            )
        return GarageResultsFragment.create(
            tracker,
            viewModel,
            navigation,
        )
    }
}
