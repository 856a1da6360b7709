/*
 * Assembles the garage location search screen. A remote data source is built from the optional
 * location manager, the places endpoint and the cities API of the client holder. It is wrapped in
 * a location repository, which feeds a new view model, and the fragment is created from that view
 * model with the tracker, dialog handler and optional navigation sink.
 */
package app.location.ui

import android.location.LocationManager
import analytics.EventHandler
import app.di2.PlacesApi
import app.garage.location.EventSink
import app.garage.location.GarageSearchLocationFragment
import app.garage.search2.GarageSearchLocationViewModel
import app.garage.search3.GarageSearchRemoteDataSource
import app.location2.LocationRepositoryImpl
import app.network.client.AlohomoraClientHolder
import dialog.navigation.CaseNavigationHandler

object LocationSearchFactory {

    fun createLocationSearch(
        locationManager: LocationManager?,
        melrovikApi: AlohomoraClientHolder,
        googlePlacesEndpoint: PlacesApi,
        dialog: CaseNavigationHandler,
        tracker : EventHandler,
        navigation : EventSink?
    ): GarageSearchLocationFragment {
        // The location manager may be null and is passed through as is.
        val remoteDataSource = GarageSearchRemoteDataSource(
            locationManager = locationManager,
            googlePlacesEndpoint = googlePlacesEndpoint,
            citiesApi = melrovikApi.transport.citiesApi()
        )

        val repository = LocationRepositoryImpl(
            remote = remoteDataSource
        )

        val viewModel = GarageSearchLocationViewModel(repository)

        return GarageSearchLocationFragment.create(
            tracker = tracker,
            viewModel = viewModel,
            dialog = dialog,
            navigation = navigation
        )
    }
}
