/*
 * Adapts a held vehicle's acquisition date to get/set date binding.
 */
package app.vehicle.driver

import app.date.model.DateBinding
import app.quote.car.VehicleDetails
import java.time.LocalDate

class VehicleDateHolder(
    override var vehicle: VehicleDetails?
) : VehicleHolder, DateBinding {

    override fun getDate(): LocalDate? = vehicle?.acquisitionDate

    /**
     * With no vehicle held, the date is silently dropped.
     */
    override fun setDate(date: LocalDate?) {
        vehicle?.acquisitionDate = date
    }
}
