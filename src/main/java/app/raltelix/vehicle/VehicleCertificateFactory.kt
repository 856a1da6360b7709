/*
 * Builds the acquisition-date screen. It checks that one storage is a date binding and the other
 * holds a vehicle, then delegates to BonusViewModelFactory with the vehicle wrapped in a
 * VehicleItem.
 */
package app.raltelix.vehicle

import analytics.EventHandler
import acquisitiondate.AcquisitionDateFragment
import app.date.model.DateBinding
import app.vehicle.driver.VehicleHolder
import bonus.BonusViewModelFactory
import quote.status.Storage
import quote.vehicle.VehicleItem
import search2.SearchNavigator

object VehicleCertificateFactory {

    fun createScreen(
        storage: Storage,
        vehicleStorage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): AcquisitionDateFragment {
        check(storage is DateBinding) { "Attempt to cast an incompatible storage" }
        // vehicleStorage is a separate Storage from storage. It must be a VehicleHolder so its
        // vehicle can be read. A failure of either check throws IllegalStateException before
        // anything is built.
        check(vehicleStorage is VehicleHolder) { "Attempt to cast an incompatible storage" }
        return BonusViewModelFactory.createViewModel(
            storage,
            VehicleItem(vehicleStorage.vehicle),
            navigation,
            tracker
        )
    }
}
