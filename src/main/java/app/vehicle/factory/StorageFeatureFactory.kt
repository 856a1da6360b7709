/*
 * Turns a generic Storage into the vehicle searching feature by delegating to the storage view
 * model factory, passing the tracker and navigation through and fixing the vehicle type to Car.
 */
package app.vehicle.factory

import analytics.EventHandler
import app.storage13.StorageViewModelFactory
import app.vehicle.search2.VehicleType
import quote.status.Storage
import app.exclusion.compose.VehicleSearchingMethodFragment as VehicleSearchingFeature
import vehiclesearch2.VehicleSearchingNavigation
import vehiclesearch.VehicleSearchingMethodStorageContract as VehicleSearchingFeatureStorage

object StorageFeatureFactory {

    fun create(
        storage: Storage,
        tracker: EventHandler?,
        navigation: VehicleSearchingNavigation?
    ): VehicleSearchingFeature {
        // Only storage implementing the searching-method contract is accepted, and the smart cast
        // lets it be passed as that type; any other Storage makes error throw
        // IllegalStateException.
        return when (storage) {
            is VehicleSearchingFeatureStorage -> {
                // Tracker and navigation may be null and are forwarded unchanged.
                StorageViewModelFactory.createViewModel(
                    storage = storage,
                    type = VehicleType.Car,
                    tracker = tracker,
                    navigation = navigation
                )
            }
            else -> error("Attempt to cast an incompatible storage")
        }
    }
}
