/*
 * Storage that also carries a mutable, nullable vehicle details reference.
 */
package app.vehicle.driver

import app.quote.car.VehicleDetails
import quote.status.Storage

interface VehicleHolder : Storage {
    var vehicle: VehicleDetails?
}
