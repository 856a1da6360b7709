/*
 * Checks that three generic Storage values have the concrete capabilities the driving screen
 * needs, then builds that fragment through the aliased factory with a locally backed repository.
 * Any mismatch throws IllegalStateException before anything is built.
 */
package submission

import analytics.EventHandler
import app.date2.DateHolder
import app.flow3.FlowFactory as DrivingElnoLioFactory
import app.licence.DrivingElnoLioRepository
import app.refresh.RefreshableListener
import app.storage.date.DatedStorage
import app.vehicle.driver.VehicleHolder
import quote.licence2.LocalDrivingElnoLioStorage
import quote.status.Storage
import app.drivinglicence.QDrivingElnoLioFragment as MVFragment
import fr.melrovik.app.R

object StorageSubmitter {

    suspend fun submit(
        storage: Storage,
        vehicleStorage: Storage,
        birthdateStorage: Storage,
        navigation: RefreshableListener?,
        tracker: EventHandler
    ): MVFragment =
        if (storage is DateHolder) {
            // Checks run in the order storage, vehicleStorage, birthdateStorage, and smart casts
            // then let each be used as its checked type.
            if (vehicleStorage is VehicleHolder) {
                if (birthdateStorage is DatedStorage) {
                    // A missing vehicle passes a null sraClass rather than failing.
                    val args = vehicleStorage.vehicle

                    // storage serves both as the date storage and as the repository's holder.
                    // exclusionResolver is always null here.
                    DrivingElnoLioFactory.create(
                        title = R.string.drivingElnoLioNavigationTitle,
                        storage = storage,
                        birthdateStorage = birthdateStorage,
                        sraClass = args?.sraClass,
                        repository = LocalDrivingElnoLioStorage(
                            local = DrivingElnoLioRepository(
                                storage = storage
                            )
                        ),
                        exclusionResolver = null,
                        navigation = navigation,
                        tracker = tracker
                    )
                } else {
                    // All three failure branches throw the same message, so the text alone does
                    // not tell which storage had the wrong type.
                    throw IllegalStateException("Attempt to cast an incompatible storage")
                }
            } else {
                throw IllegalStateException("Attempt to cast an incompatible storage")
            }
        } else {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }
}
