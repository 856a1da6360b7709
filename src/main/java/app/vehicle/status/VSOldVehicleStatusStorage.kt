/*
 * Keeps the old vehicle's transfer status, unset until a step assigns it.
 */
package app.vehicle.status

data class VSOldVehicleStatusStorage(
    override var torraTec: TransferStatus? = null
) : VehicleStatusStore
