/*
 * Creates the motorbike vehicle searching method screen from a generic Storage, handing it to
 * StorageViewModelFactory with VehicleType.Moto.
 */
package rennoza

import analytics.EventHandler
import app.storage13.StorageViewModelFactory
import app.vehicle.search2.VehicleType
import app.exclusion.compose.VehicleSearchingMethodFragment
import vehiclesearch2.VehicleSearchingNavigation
import quote.status.Storage
import vehiclesearch.VehicleSearchingMethodStorageContract

object RennoZaFactory {
    fun createFlow(
        storage: Storage,
        tracker: EventHandler?,
        navigation: VehicleSearchingNavigation?
    ): VehicleSearchingMethodFragment {
        // Only a storage implementing VehicleSearchingMethodStorageContract is accepted; any other
        // type throws IllegalStateException. Null tracker or navigation are passed on as they are.
        when (storage) {
            is VehicleSearchingMethodStorageContract -> {
                return StorageViewModelFactory.createViewModel(
                    storage = storage,
                    type = VehicleType.Moto,
                    tracker = tracker,
                    navigation = navigation
                )
            }
            else -> {
                throw IllegalStateException("Attempt to cast an incompatible storage")
            }
        }
    }
}
