/*
 * Vehicle storage that also acts as a date binding by reading and writing the vehicle's
 * acquisition date.
 */
package app.storage.vehicle

import app.date.model.DateBinding
import app.garnemex.vehicle.VehicleInfo
import java.time.LocalDate

class VehicleStorage(
    override var vehicle: VehicleInfo? = null
) : VehicleStore, DateBinding {
    override fun getDate(): LocalDate? = vehicle?.acquisitionDate

    /**
     * Ignored while no vehicle is set.
     */
    override fun setDate(date: LocalDate?) {
        vehicle?.acquisitionDate = date
    }
}
