/*
 * Storage contract holding a mutable, nullable vehicle info.
 */
package app.storage.vehicle

import app.garnemex.vehicle.VehicleInfo
import quote.status.Storage

interface VehicleStore : Storage {
    var vehicle: VehicleInfo?
}
