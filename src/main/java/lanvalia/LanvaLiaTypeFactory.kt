/*
 * Builds the driving licence type screen from three generic storages. It first checks that each
 * one is the store type it needs. Then, on the IO dispatcher, it reads the vehicle and birthdate
 * into a context and wraps that context with the licence store in a repository and view model. The
 * fragment is created from that view model and the tracker.
 */
package lanvalia

import analytics.EventHandler
import app.drivinglicense.DrivingLicenseRepository
import app.helpers.toDate
import app.licence.model.MQDrivingLicenseTypeContext as DrivingLicenceTypeContext
import app.licence.model.MQDrivingLicenseTypeVehicleContext as VehicleContext
import app.licence.storage.DrivingLicenseTypeStore
import app.quote.drivinglicense2.MQDrivingLicenseTypeViewModel
import app.storage.date.DatedStorage
import app.storage.vehicle.VehicleStore
import drivinglicense.LicenseTypeStorageImpl
import java.util.Date
import quote.status.Storage
import search2.SearchNavigator
import ui.drivinglicense.MQDrivingLicenseTypeFragment as DrivingLicenseTypeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LanvaLiaTypeFactory {

    suspend fun createFragment(
        storage: Storage,
        vehicleStorage: Storage,
        birthdateStorage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): DrivingLicenseTypeFragment {
        // checkNotNull throws IllegalStateException with this message when a cast fails. The code
        // below relies on these checks to use each parameter as its store type.
        checkNotNull(vehicleStorage as? VehicleStore) {
            "Attempt to cast an incompatible storage"
        }
        checkNotNull(storage as? DrivingLicenseTypeStore) {
            "Attempt to cast an incompatible storage"
        }
        checkNotNull(birthdateStorage as? DatedStorage) {
            "Attempt to cast an incompatible storage"
        }
        val viewModel = withContext(Dispatchers.IO) {
            // Missing vehicle fields default to zero weight, power and displacement and to 2
            // wheels, so an absent vehicle is handled as a two-wheeler.
            val vehicleContext = VehicleContext(
                vehicleStorage.vehicle?.weight ?: 0.0,
                vehicleStorage.vehicle?.realPowerCEE ?: 0.0,
                vehicleStorage.vehicle?.realCC ?: 0,
                vehicleStorage.vehicle?.wheelCount ?: 2,
            )
            val drivingLicenceTypeContext = DrivingLicenceTypeContext(
                vehicleContext = vehicleContext,
                birthdate = birthdateStorage.date?.toDate() ?: Date()
            )
            val repository = DrivingLicenseRepository(storage, drivingLicenceTypeContext)
            MQDrivingLicenseTypeViewModel(
                navigator = navigation,
                repository = LicenseTypeStorageImpl(repository),
            )
        }
        return DrivingLicenseTypeFragment.create(viewModel, tracker)
    }
}
