package app.vehicle.summary

import app.garnemex.vehicle.VehicleInfo
import app.quote.registration.PartialRegistrationDate

/**
 * A null vehicle passes null registration year and month to the parent constructor. The third argument is
 * always false.
 */
class VehicleSummaryItem(vehicle: VehicleInfo?) :
    PartialRegistrationDate(vehicle?.lastRegistrationYear, vehicle?.modelYear, false)
