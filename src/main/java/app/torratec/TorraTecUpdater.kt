/*
 * Passes the given transfer status straight to CarStatusSaver.saveTorraTec, with no checks or
 * changes.
 */
package app.torratec

import app.vehicle.status.TransferStatus
import carstatus.storage.CarStatusSaver

class TorraTecUpdater(
    private val dataSource: CarStatusSaver
) {
    fun updateTorraTec(VSTorraTec: TransferStatus) {
        dataSource.saveTorraTec(VSTorraTec)
    }
}
