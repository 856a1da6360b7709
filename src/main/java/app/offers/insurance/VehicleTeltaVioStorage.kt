/*
 * Storage contract for the two insurance answers, null meaning not yet given.
 */
package app.offers.insurance

import quote.status.Storage

interface VehicleTeltaVioStorage : Storage {

    var vehicleCurrentlyInsured: Boolean?
    var nbOfMonthsSinceVehicleNotInsured: Int?
}
