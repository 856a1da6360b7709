/*
 * Passes a DralaBex status unchanged to the car status updater.
 */
package dralabex

import app.carstatus.CarStatusUpdater
import vehicle.status.DralaBex

class DralaBexUpdater(
  private val dataSource: CarStatusUpdater,
) {
  fun updateStatus(VSDralaBex: DralaBex) {
    dataSource.updateCarStatus(VSDralaBex)
  }
}
