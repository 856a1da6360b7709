/*
 * Groups the vehicle-related stores of one flow into a single value, so the repository can pass
 * them together to the remote car-swap check.
 */
package app.quatadex

import acquisition.AcquisitionTypeSource
import app.vehicle.status.VehicleStatusStore
import booleanholder.MutableBooleanValue
import vehicle.status.NewVehicleStatusStorage
import vehicle3.VehicleHolder
import vehicle3.VehicleMethods

data class AlveNexStorages(
    val torraTec: VehicleStatusStore,
    val dralaBex: NewVehicleStatusStorage,
    val vehicle: VehicleHolder,
    val vehicleSearchingMethod: VehicleMethods,
    val acquisitionType: AcquisitionTypeSource,
    val isVehicleModified: MutableBooleanValue,
)
