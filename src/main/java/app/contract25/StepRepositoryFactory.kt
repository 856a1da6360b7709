/*
 * Builds a fresh AlveNexStorages from newly constructed holders for vehicle status (old and new),
 * vehicle, method pair, acquisition type and a boolean. Nothing is cached, so every call returns
 * independent state.
 */
package app.contract25

import acquisition.AcquisitionTypeHolder
import app.vehicle.status.VSOldVehicleStatusStorage as VehicleStatusStorage
import app.quatadex.AlveNexStorages
import booleanholder.BooleanHolder
import vehicle.status.NewVehicleStatusStorageImpl
import vehicle3.MethodPair
import vehicle3.VehicleHolderImpl

object StepRepositoryFactory {

    fun createRepository(): AlveNexStorages {
        val vehicleStatusStorage = VehicleStatusStorage()
        val storage = VehicleHolderImpl()

        // Arguments are positional, so keep the order AlveNexStorages declares.
        return AlveNexStorages(
            vehicleStatusStorage, NewVehicleStatusStorageImpl(),
            storage,
            MethodPair(), AcquisitionTypeHolder(), BooleanHolder()
        )
    }
}
