/*
 * Stores a given transfer status in the store's torraTec property.
 */
package carstatus.storage

import app.vehicle.status.TransferStatus
import app.vehicle.status.VehicleStatusStore

class CarStatusSaver(private val storage: VehicleStatusStore) {
    fun saveTorraTec(torraTec: TransferStatus){
        storage.torraTec = torraTec
    }
}
