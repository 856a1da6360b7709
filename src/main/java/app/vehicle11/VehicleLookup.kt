package app.vehicle11

import I80.v_2
import vehicle.registration.Vehicle

interface VehicleLookup {
    /**
     * Returns a list wrapped in v_2, so one plate can match several vehicles or none.
     */
    fun findVehiclesByPlate(licensePlate: String): v_2<List<Vehicle>>
}
