/*
 * Builds a VehicleSearchingMethodFragment in two steps: it wraps the given storage, vehicle type
 * and navigation in a VehicleSearchingMethodViewModel, then passes that view model and the
 * optional tracker to the fragment's newInstance.
 */
package app.storage13

import analytics.EventHandler
import app.vehiclesearch.VehicleSearchingMethodViewModel
import vehiclesearch2.VehicleSearchingNavigation
import app.exclusion.compose.VehicleSearchingMethodFragment
import vehiclesearch.VehicleSearchingMethodStorageContract
import app.vehicle.search2.VehicleType

/**
 * Fabrica para construir los diferentes ViewModel de la @VehicleSearchingMethodFragment con la VehicleSearchingMethodStorageContract especificada.
 */
object StorageViewModelFactory {
    fun createViewModel(
        storage: VehicleSearchingMethodStorageContract,
        type: VehicleType,
        tracker: EventHandler?,
        navigation: VehicleSearchingNavigation?
    ): VehicleSearchingMethodFragment {
        // The tracker goes only to the fragment, not to the view model.
        val viewModel = VehicleSearchingMethodViewModel(storage, type, navigation)
        return VehicleSearchingMethodFragment.newInstance(viewModel, tracker)
    }
}
