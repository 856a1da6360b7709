/*
 * Shows a city picker for choosing where to search for garages, and reports the chosen origin
 * through an EventSink. The factory injects the tracker, view model, dialog handler and sink, and
 * the composable wires the picker's callbacks to private handlers. Typing starts a city search
 * that replaces the previous one, and picking a city emits a City origin. The location button
 * either asks for coarse location permission or looks up the current position. A refused
 * permission or a missing position shows the fallback dialog instead of emitting an event.
 */
package app.garage.location

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import analytics.EventHandler
import android.content.Context
import app.R
import app.cities.CityPicker
import app.garage.data2.GarageCity
import app.garage.data2.GarageSearchOrigin
import app.garage.search.GarageSearchLocationViewData
import app.garage.search2.GarageSearchLocationViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import dialog.MessageDialogBuilder
import dialog.navigation.CaseNavigationHandler
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

@OptIn(ExperimentalPermissionsApi::class)
class GarageSearchLocationFragment : BaseFragment() {

    /**
     * Holds the latest city search so that the next query can cancel it.
     */
    private var searchJob: Job? = null
    /**
     * These fields are assigned only in Factory.create. While one is null, calls made through it
     * are skipped.
     */
    private var tracker: EventHandler? = null
    private var viewModel: GarageSearchLocationViewModel? = null
    private var navigation: EventSink? = null
    private var dialog: CaseNavigationHandler? = null

    /**
     * Tracks the click, then asks the system for permission. The answer arrives in
     * onPermissionResult through the callback registered in FragmentContent.
     */
    private fun onLocationPermissionDenied(locationPermissionState: PermissionState) {
        tracker?.track(
            ClickEvent.geolocation()
        )
        locationPermissionState.launchPermissionRequest()
    }

    private fun onLocationPermissionGranted(
        coroutineScope: CoroutineScope
    ) {
        tracker?.track(
            ClickEvent.geolocation()
        )
        requestGaragesProximity(coroutineScope)
    }

    private fun onSearchQueryChanged(
        coroutineScope: CoroutineScope,
        query: String
    ) {
        // Cancel the previous search before starting a new one
        try {
            // Cancelling first leaves only the newest query's search running. With no earlier
            // search, this does nothing.
            searchJob?.cancel()
        } catch (e: CancellationException) {
        }

        searchJob = coroutineScope.launch {
            viewModel?.searchCityByQuery(query)
        }
    }

    private fun onResultSelected(city: GarageCity) {
        navigation?.onEvent(GarageSearchOrigin.City(city))
    }

    @Composable
    override fun FragmentContent() {
        val query: MutableState<String>
        val coroutineScope = rememberCoroutineScope()

        // Without a view model, this falls back to a remembered default view data, so the picker
        // still renders.
        val state = viewModel?.state?.collectAsState()
            ?: remember {
                androidx.compose.runtime.mutableStateOf(
                    GarageSearchLocationViewData()
                )
            }

        // Seeded once from the state's search value and kept across recompositions. Later state
        // changes do not reset it.
        query = remember {
            androidx.compose.runtime.mutableStateOf(state.readSearchState().search)
        }

        // Keyed on Unit, so content-shown is tracked once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit, block = {
            tracker?.track(
                TrackerView.contentShown()
            )
        })

        val locationPermissionState = rememberPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION) { isGranted ->
            onPermissionResult(coroutineScope, isGranted)
        }

        val cities = state.readSearchState().cities
        val search = query.readQuery()

        CityPicker(
            cities,
            search,
            locationPermissionState,
            { onLocationPermissionDenied(locationPermissionState) },
            { onLocationPermissionGranted(coroutineScope) },
            { query -> onSearchQueryChanged(coroutineScope, query) },
            { city -> onResultSelected(city) }
        )
    }

    private fun State<GarageSearchLocationViewData>.readSearchState() = value

    private fun MutableState<String>.readQuery() = value

    /**
     * A refused request shows the fallback dialog. A granted one goes straight to the location
     * lookup.
     */
    private fun onPermissionResult(coroutineScope: CoroutineScope, isGranted: Boolean) {
        when (isGranted) {
            false -> showLocationDialog()
            true -> requestGaragesProximity(coroutineScope)
        }
    }

    private fun requestGaragesProximity(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // A null result, whether the lookup found nothing or there is no view model, is
            // treated like a refusal and shows the dialog.
            val currentLocation = viewModel?.searchCurrentLocation()

            if (currentLocation == null) {
                showLocationDialog()
            } else {
                navigation?.onEvent(
                    GarageSearchOrigin.UserLocation(currentLocation)
                )
            }
        }
    }

    private fun showLocationDialog() {
        // The dialog is shown only when both a context and a navigation controller are available.
        // Otherwise nothing happens.
        context?.let { context ->
            navigationController()?.let { navigationController ->
                dialog?.navigate(
                    context,
                    CaseNavigationHandler.Case.Fallback,
                    navigationController
                )
            }
        }
    }

    /**
     * Builds a message style with only the second button and the location-services error text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.global_error_location_services)
            .build(navigationContext)
    }

    /**
     * This is the only place the dependencies are assigned. A null navigation means selections and
     * locations emit nothing.
     */
    companion object Factory {
        fun create(
            tracker: EventHandler,
            viewModel: GarageSearchLocationViewModel,
            dialog: CaseNavigationHandler,
            navigation: EventSink?
        ): GarageSearchLocationFragment {
            return GarageSearchLocationFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
                this.navigation = navigation
                this.dialog = dialog
            }
        }
    }
}
