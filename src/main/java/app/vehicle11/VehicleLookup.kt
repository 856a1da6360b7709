package app.vehicle11

import io.reactivex.rxjava3.core.Single
import vehicle.registration.Vehicle

interface VehicleLookup {
    /**
     * Returns a list wrapped in Single, so one plate can match several vehicles or none.
     */
    fun findVehiclesByPlate(licensePlate: String): Single<List<Vehicle>>
}
