package app.carstatus

import vehicle.status.DralaBex
import vehicle.status.NewVehicleStatusStorage

/**
 * Assigns the given status to the injected vehicle status storage, with no checks done here.
 */
class CarStatusUpdater(private val storage: NewVehicleStatusStorage) {
    fun updateCarStatus(dralaBex: DralaBex) {
        storage.dralaBex = dralaBex
    }
}
