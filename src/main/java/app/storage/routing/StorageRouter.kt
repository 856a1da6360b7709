/*
 * Builds the bonus view model for a date-binding screen, pairing its storage with a summary of the
 * vehicle held in the separate vehicle storage.
 */
package app.storage.routing

import bonus.BonusViewModelFactory
import app.date.model.DateBinding
import search2.SearchNavigator
import app.storage.vehicle.VehicleStore
import app.vehicle.summary.VehicleSummaryItem
import analytics.EventHandler
import quote.status.Storage

/**
 * This class defines the logic to map the current storage to the correct screen.
 */
object StorageRouter {
    /**
     * Returns whatever createViewModel returns. Only a DateBinding screen storage combined with a
     * VehicleStore vehicle storage succeeds, and every other pairing throws IllegalStateException.
     * navigation and tracker may be null and are handed on unchanged.
     */
    suspend fun loadStorageData(
        currentScreenStorage: Storage,
        vehicleStorage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler?,
    ) = when (currentScreenStorage) {
        is DateBinding  -> {
            if (vehicleStorage is VehicleStore) {
                val summary = VehicleSummaryItem(vehicle = vehicleStorage.vehicle)
                BonusViewModelFactory.createViewModel(
                    storage = currentScreenStorage,
                    vehicleContext = summary,
                    navigation = navigation,
                    tracker = tracker,
                )
            } else {
                throw IllegalStateException("Attempt to cast an incompatible storage")
            }
        }
        else            -> throw IllegalStateException("Attempt to cast an incompatible storage")
    }
}
